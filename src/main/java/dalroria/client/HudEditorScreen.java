/*
 * Runs an editor for the HUD layout kept in a shared ModConfig. In move and scale modes it draws
 * the live HUD elements inside outline boxes that the pointer can drag or resize. In settings mode
 * it shows a scrollable panel of toggles, sliders, threshold steppers and color tiles, with a
 * preview beside it. Rendering reads the config and the pointer position each frame, while the
 * press, drag, release and scroll handlers write straight into the same config fields, which are
 * saved on close. The panel's row layout is worked out twice, once while drawing and once as fixed
 * offsets in the press handler, so the two must stay in step.
 */
package dalroria.client;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;

/**
 * Client-only screen. It edits the config object passed in directly, so every change shows up in
 * the HUD at once, with no separate apply step.
 */
@Environment(EnvType.CLIENT)
public class HudEditorScreen extends class_437 {
    private static final class_2960 MOVE = class_2960.method_60655("dalroria", "textures/gui/move.png");
    private static final class_2960 SCALE = class_2960.method_60655("dalroria", "textures/gui/scale.png");
    private static final class_2960 SETTINGS = class_2960.method_60655("dalroria", "textures/gui/settings.png");
    /**
     * The one config shared with the HUD renderer. Every setter, toggle and slider here writes
     * into it, and method_25419 saves it.
     */
    private final ModConfig config;

    @Environment(EnvType.CLIENT)
    private enum EditMode { MOVE, SCALE, SETTINGS }
    /**
     * Starts in MOVE. The three icon buttons on the left edge switch modes, and each mode changes
     * both what render draws and how a press is read.
     */
    private EditMode mode = EditMode.MOVE;

    /**
     * Id of the HUD element being moved or scaled, or null when nothing is held. It is set on a
     * press that hits an element and cleared on release.
     */
    private String draggingId = null;
    /**
     * Pointer position at the press. A move drag adds the total offset from this point to the
     * start position, so rounding of each small step never adds up.
     */
    private double dragStartX, dragStartY;
    /**
     * Position and scale of the element taken at the press, before any drag changes the config.
     */
    private int elementStartX, elementStartY;
    private float elementStartScale;
    /**
     * True only when a scale-mode press landed within 20 px of the element's scaled bottom-right
     * corner. Otherwise a scale-mode drag leaves the element unchanged.
     */
    private boolean isScaling = false;
    // True while a settings drag re-runs the click logic, so that only the sliders follow it.
    private boolean isSliderDrag = false;

    private boolean colorPickerOpen = false;
    /**
     * Key of the color the picker will write, such as "good" or "durBg". It is always set in the
     * same step that opens the picker, and applyColor maps it to a config field.
     */
    private String colorTarget = null;
    /**
     * Settings panel scroll offset in pixels, where 0 shows the top. It is clamped to [0,
     * lastTotalH - 178].
     */
    private double scrollAmount = 0;
    /**
     * Content height measured during the previous settings render. It stays 0 until the first one,
     * so render skips the clamp and the scroll handler allows no scrolling.
     */
    private int lastTotalH = 0;
    /**
     * Panel size. The literal 178 used throughout as the visible content height is 220 minus the
     * 22 px title area, less the strip kept for the reset button.
     */
    private final int panelW = 260, panelH = 220;
    /**
     * Vertical pitch of every control row. Section headers advance by 12 instead.
     */
    private static final int ROW_H = 15;
    private static final int LABEL_X = 10;
    private static final int COMP_X = 120;
    private static final int SLIDER_W = 80;
    private static final int TILE_W = 20;

    public HudEditorScreen(ModConfig config) {
        super(class_2561.method_30163("HUD Editor"));
        this.config = config;
    }

    /**
     * Names the element ("item", "armor" or "potion") to isolate in the preview. Render clears it
     * each settings frame, and updateHover sets it again for the row under the pointer.
     */
    private String hoveredPreviewElement = null;

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        // The backdrop darkens further while the picker is open, so the picker stands out from the
        // panel behind it.
        ctx.method_25294(0, 0, this.field_22789, this.field_22790, colorPickerOpen ? 0xCC000000 : 0x88000000);

        // Settings mode draws the panel first, because updateHover runs during the panel pass and
        // decides what the preview shows.
        if (mode == EditMode.SETTINGS) {
            hoveredPreviewElement = null;
            renderSettingsPanel(ctx, mx, my);
            
            if (!colorPickerOpen) {
                renderSetupPreview(ctx);
            }
        } else {
            // The live HUD is drawn with the trailing flag set to true, then outlines go on top so
            // they frame what is drawn.
            HudRenderer.renderDurability(ctx, config, this.field_22787.field_1724, true);
            HudRenderer.renderArmor(ctx, config, this.field_22787.field_1724, true);
            HudRenderer.renderPotions(ctx, config, this.field_22787.field_1724, true);
            renderOverlays(ctx, mx, my);
        }
        
        // Mode buttons sit 30 px apart, centred around mid-height. The press handler tests the
        // same three 23 px bands.
        int sy = this.field_22790 / 2 - 45;
        renderBtn(ctx, 8, sy, MOVE, mode == EditMode.MOVE, mx, my);
        renderBtn(ctx, 8, sy + 30, SCALE, mode == EditMode.SCALE, mx, my);
        renderBtn(ctx, 8, sy + 60, SETTINGS, mode == EditMode.SETTINGS, mx, my);
        // The picker is drawn last so it covers the panel and the buttons.
        if (colorPickerOpen) renderPicker(ctx, mx, my);
    }

    private void renderSetupPreview(class_332 ctx) {
        // The preview works on a copy so its fixed positions and scales never change the user's
        // layout.
        ModConfig s = new ModConfig(); s.copyFrom(config);
        int rx = this.field_22789 - 110;
        int midY = this.field_22790 / 2;
        // With no hovered row all three elements show. Hovering a row leaves only the element that
        // row affects.
        boolean showItem = hoveredPreviewElement == null || "item".equals(hoveredPreviewElement);
        boolean showArmor = hoveredPreviewElement == null || "armor".equals(hoveredPreviewElement);
        boolean showPotion = hoveredPreviewElement == null || "potion".equals(hoveredPreviewElement);
        
        s.itemX = rx; s.itemY = midY - 60; s.itemScale = 1.0f;
        // Grouped armor is forced so the preview always uses armorX and armorY, whatever the
        // single-armor setting is.
        s.singleArmorStatus = false;
        s.armorX = rx; s.armorY = midY - 40; s.armorScale = 1.0f; 
        s.armorSpacing = config.armorSpacing; 
        s.potionX = rx; s.potionY = midY + 60; s.potionScale = 1.0f;
        
        // Label for the preview section
        ctx.method_25303(this.field_22793, "PREVIEW", rx, midY - 80, 0xFFFFAA00);
        
        if (showItem) HudRenderer.renderDurability(ctx, s, this.field_22787.field_1724, true);
        if (showArmor) HudRenderer.renderArmor(ctx, s, this.field_22787.field_1724, true);
        if (showPotion) HudRenderer.renderPotions(ctx, s, this.field_22787.field_1724, true);
    }

    private void renderOverlays(class_332 ctx, int mx, int my) {
        // Outlines are hidden while the picker is open, so hovering a hex cell does not light up
        // boxes behind it.
        if (colorPickerOpen) return;
        
        drawBox(ctx, mx, my, config.itemX, getY("item"), getW("item"), getH("item"), config.itemScale, "item");
        // In single-armor mode each armor piece gets its own box with its own stored position.
        // Otherwise one box covers the whole armor stack.
        if (config.singleArmorStatus) {
            drawBox(ctx, mx, my, config.helmetX, config.helmetY, getW("helmet"), getH("helmet"), config.helmetScale, "helmet");
            drawBox(ctx, mx, my, config.chestplateX, config.chestplateY, getW("chestplate"), getH("chestplate"), config.chestplateScale, "chestplate");
            drawBox(ctx, mx, my, config.leggingsX, config.leggingsY, getW("leggings"), getH("leggings"), config.leggingsScale, "leggings");
            drawBox(ctx, mx, my, config.bootsX, config.bootsY, getW("boots"), getH("boots"), config.bootsScale, "boots");
        } else {
            drawBox(ctx, mx, my, config.armorX, getY("armor"), getW("armor"), getH("armor"), config.armorScale, "armor");
        }
        drawBox(ctx, mx, my, config.potionX, config.potionY, getW("potion"), getH("potion"), config.potionScale, "potion");
    }

    private void drawBox(class_332 ctx, int mx, int my, int x, int y, int w, int h, float s, String id) {
        // Left and top edges move out by the scaled padding, and the width adds padding on both
        // sides; the height is only h*s. With s = 2 and w = 50, bw = (50 + 2p) * 2.
        int p = HudRenderer.PADDING;
        int bx = x - (int)(p * s); int by = y - (int)(p * s);
        int bw = (int)((w + p * 2) * s); int bh = (int)(h * s);
        // The hover test uses the unpadded element rectangle with no margin, so the outline can
        // react to a smaller area than getHit accepts in scale mode.
        boolean hover = isInside(mx, my, x, y, w, h, s, 0);
        boolean active = id.equals(draggingId);
        // Green marks the element being dragged, white marks hover, and a faint white outline
        // marks idle elements.
        int col = active ? 0xFF00FF00 : (hover ? 0xFFFFFFFF : 0x44FFFFFF);
        drawBorder(ctx, bx, by, bw, bh, col);
        // The scale handle is a 10 px square straddling the box's bottom-right corner, shown only
        // in scale mode.
        if (mode == EditMode.SCALE && (hover || active)) {
            ctx.method_25294(bx + bw - 6, by + bh - 6, bx + bw + 4, by + bh + 4, 0xFFFFFFFF);
            drawBorder(ctx, bx + bw - 6, by + bh - 6, 10, 10, 0xFF000000);
        }
        if (active || hover) ctx.method_25303(this.field_22793, id.toUpperCase(), bx, by - 12, col);
    }

    private void renderBtn(class_332 ctx, int x, int y, class_2960 icon, boolean act, int mx, int my) {
        // The hit area covers the full 23 px icon square, including both edges.
        boolean h = mx >= x && mx <= x + 23 && my >= y && my <= y + 23;
        ctx.method_25290(class_10799.field_56883, icon, x, y, 0, 0, 23, 23, 23, 23);
        if (act) drawBorder(ctx, x - 1, y - 1, 25, 25, 0xFFFFFF00);
        else if (h) drawBorder(ctx, x - 1, y - 1, 25, 25, 0x88FFFFFF);
    }

    private void renderSettingsPanel(class_332 ctx, int mx, int my) {
        // Centres the panel. updateHover, the press handler and the drag handler all repeat this
        // same arithmetic.
        int px = (this.field_22789 - panelW) / 2;
        int py = (this.field_22790 - panelH) / 2;
        ctx.method_25294(px, py, px + panelW, py + panelH, 0xEE111111);
        drawBorder(ctx, px, py, panelW, panelH, 0xFF444444);
        ctx.method_25300(this.field_22793, "HUD SETTINGS", px + panelW / 2, py + 8, 0xFFFFFFFF);
        
        int contentY = py + 22;
        // The height of the scrolled viewport. It must match the 178 used in updateHover, the
        // press, drag and scroll handlers.
        int visibleH = 178;
        
        // Clamp scrollAmount
        if (lastTotalH > 0) {
            // Clamps against last frame's content height, so a layout change such as hiding the
            // spacing slider takes one frame to tighten the scroll range.
            scrollAmount = class_3532.method_15350(scrollAmount, 0, Math.max(0, lastTotalH - visibleH));
        }
        
        // The clip region spans the viewport with a 5 px inset on each side, so rows scrolled past
        // the edges are cut off.
        ctx.method_44379(px + 5, contentY, px + panelW - 5, contentY + visibleH);
        
        // cY starts above the viewport by the scroll amount. Each draw call returns the y of the
        // next row, which builds the layout top to bottom.
        int cY = contentY - (int)scrollAmount;

        // Group 1: General Settings
        cY = drawHeader(ctx, px + LABEL_X, cY, "GENERAL SETTINGS", contentY, visibleH);
        // updateHover runs with the same cY the row is drawn at, before cY moves on. The id tells
        // which preview element the row changes.
        updateHover(mx, my, cY, "armor"); cY = drawToggle(ctx, px + LABEL_X, cY, "Single Armor View", config.singleArmorStatus, mx, my, contentY, visibleH);
        updateHover(mx, my, cY, "item"); cY = drawToggle(ctx, px + LABEL_X, cY, "Safe Mode Warnings", config.safeMode, mx, my, contentY, visibleH);
        updateHover(mx, my, cY, "item"); cY = drawToggle(ctx, px + LABEL_X, cY, "Warning Sounds", config.playWarningSound, mx, my, contentY, visibleH);
        updateHover(mx, my, cY, "item"); cY = drawToggle(ctx, px + LABEL_X, cY, "Show Raw Values", config.showRawValues, mx, my, contentY, visibleH);
        updateHover(mx, my, cY, "item"); cY = drawToggle(ctx, px + LABEL_X, cY, "Show Item Name", config.showItemName, mx, my, contentY, visibleH);
        updateHover(mx, my, cY, "potion"); cY = drawToggle(ctx, px + LABEL_X, cY, "Potion HUD", config.showPotions, mx, my, contentY, visibleH);
        // The spacing slider row only exists while armor is grouped. The press handler skips that
        // row under the same condition.
        if (!config.singleArmorStatus) {
            updateHover(mx, my, cY, "armor"); cY = drawSliderSimple(ctx, px + LABEL_X, cY, "Armor Spacing", config.armorSpacing, 10, 50, mx, my, contentY, visibleH);
        }
        
        // Group 2: Advanced Features
        cY = drawHeader(ctx, px + LABEL_X, cY, "ADVANCED FEATURES", contentY, visibleH);
        updateHover(mx, my, cY, "item"); cY = drawToggle(ctx, px + LABEL_X, cY, "Pulse Animation", config.pulseEnabled, mx, my, contentY, visibleH);
        updateHover(mx, my, cY, "armor"); cY = drawToggle(ctx, px + LABEL_X, cY, "Smart Visibility", config.smartVisibility, mx, my, contentY, visibleH);
        updateHover(mx, my, cY, "armor"); cY = drawToggle(ctx, px + LABEL_X, cY, "Show Progress Bars", config.showProgressBars, mx, my, contentY, visibleH);
        updateHover(mx, my, cY, "item"); cY = drawToggle(ctx, px + LABEL_X, cY, "Background Glow", config.backgroundGlow, mx, my, contentY, visibleH);
        // An extra 5 px gap before the next header. The press handler folds this gap and the 12 px
        // header into one step of 17.
        cY += 5;

        // Group 3: Durability
        cY = drawHeader(ctx, px + LABEL_X, cY, "DURABILITY LEVELS", contentY, visibleH);
        updateHover(mx, my, cY, "item"); cY = drawThreshold(ctx, px + LABEL_X, cY, "good", config.colorGood, config.thresholdGood, mx, my, contentY, visibleH);
        updateHover(mx, my, cY, "item"); cY = drawThreshold(ctx, px + LABEL_X, cY, "medium", config.colorMedium, config.thresholdMedium, mx, my, contentY, visibleH);
        updateHover(mx, my, cY, "item"); cY = drawThreshold(ctx, px + LABEL_X, cY, "low", config.colorLow, config.thresholdLow, mx, my, contentY, visibleH);
        // The "bad" row passes 0 as its value because it has no stepper and is labelled
        // "Critical".
        updateHover(mx, my, cY, "item"); cY = drawThreshold(ctx, px + LABEL_X, cY, "bad", config.colorBad, 0, mx, my, contentY, visibleH) + 5;

        // Group 4: Transparency
        cY = drawHeader(ctx, px + LABEL_X, cY, "TRANSPARENCY (ALPHA)", contentY, visibleH);
        updateHover(mx, my, cY, "item"); cY = drawSlider(ctx, px + LABEL_X, cY, "Dur. Text", config.durAlpha, mx, my, contentY, visibleH);
        updateHover(mx, my, cY, "item"); cY = drawSlider(ctx, px + LABEL_X, cY, "Dur. BG", config.durBgAlpha, mx, my, contentY, visibleH);
        updateHover(mx, my, cY, "potion"); cY = drawSlider(ctx, px + LABEL_X, cY, "Potion Alpha", config.potionAlpha, mx, my, contentY, visibleH);
        updateHover(mx, my, cY, "potion"); cY = drawSlider(ctx, px + LABEL_X, cY, "Potion BG", config.potionBgAlpha, mx, my, contentY, visibleH) + 5;

        // Group 5: UI Colors
        cY = drawHeader(ctx, px + LABEL_X, cY, "UI COLORS", contentY, visibleH);
        updateHover(mx, my, cY, "armor"); cY = drawColor(ctx, px + LABEL_X, cY, "Armor Text", config.armorTextColor, mx, my, contentY, visibleH);
        updateHover(mx, my, cY, "item"); cY = drawColor(ctx, px + LABEL_X, cY, "Dur HUD BG", config.durabilityBgColor, mx, my, contentY, visibleH);
        updateHover(mx, my, cY, "armor"); cY = drawColor(ctx, px + LABEL_X, cY, "Arm HUD BG", config.armorBgColor, mx, my, contentY, visibleH);
        updateHover(mx, my, cY, "potion"); cY = drawColor(ctx, px + LABEL_X, cY, "Pot BG Good", config.potionBgGood, mx, my, contentY, visibleH);
        updateHover(mx, my, cY, "potion"); cY = drawColor(ctx, px + LABEL_X, cY, "Pot BG Bad", config.potionBgBad, mx, my, contentY, visibleH);
        
        ctx.method_44380();
        
        // Content height regardless of scroll. For example, if the last row ends at contentY -
        // scrollAmount + 356, totalH is 356.
        int totalH = cY - (contentY - (int)scrollAmount);
        lastTotalH = totalH; // Save for scroll clamping
        
        if (totalH > visibleH) {
            int sbX = px + panelW - 5; 
            // The thumb is sized and placed in proportion to the view. With totalH 356 and a
            // viewport of 178, sbH = 89, and a scroll of 89 puts sbY at contentY + 44.
            int sbH = (int)((float)visibleH / totalH * visibleH);
            int sbY = contentY + (int)(scrollAmount / totalH * visibleH);
            ctx.method_25294(sbX, contentY, sbX + 3, contentY + visibleH, 0x44000000);
            ctx.method_25294(sbX, sbY, sbX + 3, sbY + sbH, 0xFFAAAAAA);
        }

        // The reset button lies below the viewport, so it never scrolls and stays outside the
        // clip.
        int ry = py + panelH - 18;
        boolean rH = mx >= px + 10 && mx <= px + panelW - 10 && my >= ry && my <= py + panelH - 5;
        ctx.method_25294(px + 10, ry, px + panelW - 10, py + panelH - 5, rH ? 0xFF555555 : 0xFF333333);
        ctx.method_25300(this.field_22793, "RESET ALL", px + panelW / 2, ry + 2, 0xFFFFFFFF);
    }

    /**
     * Rebuilds the panel geometry so it can be called per row without extra arguments.
     */
    private void updateHover(int mx, int my, int y, String id) {
        int px = (this.field_22789 - panelW) / 2;
        int py = (this.field_22790 - panelH) / 2;
        int contentY = py + 22;
        int visibleH = 178;
        // Matches when the pointer is across the panel's width, within the row's 15 px band and
        // inside the visible viewport. Where bands touch, the later row wins.
        if (mx >= px && mx <= px + panelW && my >= y && my <= y + ROW_H && my >= contentY && my <= contentY + visibleH) {
            hoveredPreviewElement = id;
        }
    }

    private int drawHeader(class_332 ctx, int x, int y, String txt, int sY, int sH) {
        // Drawn only when its top lies within the viewport less a 10 px bottom margin. It still
        // returns y + 12, so rows below keep their place even when it is hidden.
        if (y >= sY && y <= sY + sH - 10) ctx.method_25303(this.field_22793, txt, x, y, 0xFFFFAA00);
        return y + 12;
    }

    private int drawToggle(class_332 ctx, int x, int y, String lbl, boolean act, int mx, int my, int sY, int sH) {
        // Rows outside the viewport are skipped whole rather than drawn in part, but they still
        // take up ROW_H.
        if (y >= sY && y <= sY + sH - 10) {
            // The label hover spans 230 px so the text lights up anywhere along the row. The press
            // handler also toggles on any x inside the viewport.
            boolean h = mx >= x && mx <= x + 230 && my >= y && my <= y + 10;
            ctx.method_25294(x + COMP_X, y, x + COMP_X + 10, y + 10, act ? 0xFF00FF00 : 0xFF555555);
            drawBorder(ctx, x + COMP_X, y, 10, 10, h ? 0xFFFFFFFF : 0xFF888888);
            ctx.method_25303(this.field_22793, lbl, x, y + 1, h ? 0xFFFFFFFF : 0xFFCCCCCC);
        }
        return y + ROW_H;
    }

    private int drawThreshold(class_332 ctx, int x, int y, String id, int col, int val, int mx, int my, int sY, int sH) {
        if (y >= sY && y <= sY + sH - 10) {
            // Shows the lower bound as text, for example ">60%". The last level has no bound and
            // shows "Critical".
            String label = id.equals("bad") ? "Critical" : ">" + val + "%";
            ctx.method_25303(this.field_22793, label, x, y + 1, 0xFFAAAAAA);
            
            renderTile(ctx, x + COMP_X, y, col, mx, my, sY, sH); 
            // Only the first three levels have steppers. The press handler uses the same i < 3
            // rule.
            if (!id.equals("bad")) drawArrows(ctx, x + COMP_X + 25, y, val, mx, my, sY, sH);
            renderReset(ctx, x + COMP_X + 105, y, mx, my, sY, sH);
        }
        return y + ROW_H;
    }

    private void drawArrows(class_332 ctx, int x, int y, int v, int mx, int my, int sY, int sH) {
        // The hover also requires the pointer to be inside the viewport, so a button clipped out
        // of view does not light up.
        boolean mH = mx >= x && mx <= x + 12 && my >= y && my <= y + 10 && my >= sY && my <= sY + sH;
        ctx.method_25294(x, y, x + 12, y + 10, mH ? 0xFF555555 : 0xFF333333);
        ctx.method_25300(this.field_22793, "-", x + 6, y + 1, 0xFFFFFFFF);
        
        ctx.method_25300(this.field_22793, v + "%", x + 25, y + 1, 0xFFFFFFFF);

        // The plus button sits 40 px right of the minus button. The press handler's +25+40 to
        // +25+52 range matches it.
        boolean pH = mx >= x + 40 && mx <= x + 52 && my >= y && my <= y + 10 && my >= sY && my <= sY + sH;
        ctx.method_25294(x + 40, y, x + 52, y + 10, pH ? 0xFF555555 : 0xFF333333);
        ctx.method_25300(this.field_22793, "+", x + 46, y + 1, 0xFFFFFFFF);
    }

    private int drawSlider(class_332 ctx, int x, int y, String lbl, int val, int mx, int my, int sY, int sH) {
        if (y >= sY && y <= sY + sH - 10) {
            ctx.method_25303(this.field_22793, lbl, x, y + 1, 0xFFAAAAAA);
            int sx = x + COMP_X, sw = SLIDER_W;
            ctx.method_25294(sx, y + 4, sx + sw, y + 6, 0xFF333333);
            // Maps 0..100 onto the 80 px track, so a value of 50 puts the handle at sx + 40.
            int hx = sx + (int)(val * (sw / 100f));
            boolean hH = mx >= hx - 2 && mx <= hx + 4 && my >= y && my <= y + 10;
            ctx.method_25294(hx - 1, y, hx + 3, y + 10, hH ? 0xFFFFFFFF : 0xFFAAAAAA);
            ctx.method_25303(this.field_22793, val + "%", sx + sw + 5, y + 1, 0xFFFFFFFF);
        }
        return y + ROW_H;
    }

    private int drawColor(class_332 ctx, int x, int y, String lbl, int col, int mx, int my, int sY, int sH) {
        if (y >= sY && y <= sY + sH - 10) {
            ctx.method_25303(this.field_22793, lbl, x, y + 1, 0xFFAAAAAA);
            renderTile(ctx, x + COMP_X, y, col, mx, my, sY, sH);
            renderReset(ctx, x + COMP_X + 105, y, mx, my, sY, sH);
        }
        return y + ROW_H;
    }

    private void renderTile(class_332 ctx, int x, int y, int c, int mx, int my, int sY, int sH) {
        boolean h = mx >= x && mx <= x + TILE_W && my >= y && my <= y + 10 && my >= sY && my <= sY + sH;
        // Forces full alpha, so colors stored without an alpha byte still show as solid tiles.
        ctx.method_25294(x, y, x + TILE_W, y + 10, c | 0xFF000000);
        drawBorder(ctx, x, y, TILE_W, 10, h ? 0xFFFFFFFF : 0xFF888888);
    }

    private void renderReset(class_332 ctx, int x, int y, int mx, int my, int sY, int sH) {
        if (y >= sY && y <= sY + sH - 10) {
            boolean h = mx >= x && mx <= x + 10 && my >= y && my <= y + 10;
            ctx.method_25303(this.field_22793, "R", x, y + 1, h ? 0xFFFFFFFF : 0xFF888888);
        }
    }

    private int drawSliderSimple(class_332 ctx, int x, int y, String lbl, int val, int min, int max, int mx, int my, int sY, int sH) {
        if (y >= sY && y <= sY + sH - 10) {
            ctx.method_25303(this.field_22793, lbl, x, y + 1, 0xFFAAAAAA);
            int sx = x + COMP_X, sw = SLIDER_W;
            ctx.method_25294(sx, y + 4, sx + sw, y + 6, 0xFF333333);
            // Normalises into [min, max]. With min 10, max 50 and val 30, pct = 0.5 and the handle
            // sits 40 px along.
            float pct = (float)(val - min) / (max - min);
            int hx = sx + (int)(pct * sw);
            boolean hH = mx >= hx - 2 && mx <= hx + 4 && my >= y && my <= y + 10;
            ctx.method_25294(hx - 1, y, hx + 3, y + 10, hH ? 0xFFFFFFFF : 0xFFAAAAAA);
            ctx.method_25303(this.field_22793, String.valueOf(val), sx + sw + 5, y + 1, 0xFFFFFFFF);
        }
        return y + ROW_H;
    }

    private void renderPicker(class_332 ctx, int mx, int my) {
        // Picker panel geometry. The press handler repeats these numbers to find the clicked cell.
        int w = 240, h = 260; int px = (this.field_22789 - w) / 2; int py = (this.field_22790 - h) / 2;
        ctx.method_25294(px, py, px + w, py + h, 0xEE050505);
        drawBorder(ctx, px, py, w, h, 0xFF555555);
        ctx.method_25300(this.field_22793, "SELECT COLOR", px + w / 2, py + 12, 0xFFFFFFFF);
        
        // The grid centre is moved 10 px down to clear the title. Rows are sqrt(3)*r apart across
        // and 1.5*r apart down, the spacing of touching hexagons.
        float cx = px + w / 2f; float cy = py + h / 2f + 10; float r = 7.5f; 
        float hS = r * 1.73205f; float vS = r * 1.5f;
        
        // Hexagonal grid in axial coordinates (q, rr), radius 6
        for (int q = -6; q <= 6; q++) for (int rr = -6; rr <= 6; rr++) {
            // s is the third cube coordinate. Keeping all three within 6 gives a hexagon of 127
            // cells.
            int s = -q - rr; if (Math.abs(q) <= 6 && Math.abs(rr) <= 6 && Math.abs(s) <= 6) {
                // Odd and even rows shift by half a cell because each row step moves x by half the
                // across spacing.
                float x = cx + hS * (q + rr / 2f); float y = cy + vS * rr;
                // Each cell is drawn 0.5 px smaller than its spacing, which leaves a thin gap
                // between neighbours.
                drawHex(ctx, x, y, r - 0.5f, getHexCol(q, rr, s), mx, my);
            }
        }
    }

    private int getHexCol(int q, int r, int s) {
        // The centre cell is pure white.
        if (q == 0 && r == 0 && s == 0) return 0xFFFFFF;
        // Hue comes from the cell's angle around the centre, mapped from [-pi, pi] to [0, 1].
        // Saturation is the ring distance divided by 6, and brightness is always full. For q=6,
        // r=0 the angle is 0, so the hue is 0.5 and saturation is 1. Alpha is masked off here and
        // added back when drawn.
        return Color.HSBtoRGB((float)((Math.atan2(r, q + r / 2f) + Math.PI) / (2 * Math.PI)), Math.max(Math.abs(q), Math.max(Math.abs(r), Math.abs(s))) / 6f, 1.0f) & 0xFFFFFF;
    }

    private void drawHex(class_332 ctx, float x, float y, float r, int c, int mx, int my) {
        // OR-ing 0xFFFFFFFF makes a hovered cell pure white, whatever its color.
        boolean h = isInsideHex(mx, my, x, y, r); int col = c | (h ? 0xFFFFFFFF : 0xFF000000);
        // The cell is a 2r-wide band of height r*0.866 with a triangle above and below, each
        // coming to a point r from the centre.
        float hv = r * 0.866025f; ctx.method_25294((int)(x - r), (int)(y - hv / 2), (int)(x + r), (int)(y + hv / 2), col);
        fillTri(ctx, x - r, y - hv / 2, x + r, y - hv / 2, x, y - r, col);
        fillTri(ctx, x - r, y + hv / 2, x + r, y + hv / 2, x, y + r, col);
        // Hover also gets a square outline around the cell's bounds.
        if (h) drawBorder(ctx, (int)(x - r), (int)(y - r), (int)(r * 2), (int)(r * 2), 0xFFFFFFFF);
    }

    private void fillTri(class_332 ctx, float x1, float y1, float x2, float y2, float x3, float y3, int c) {
        // Scanline fill. For each integer row it finds where the row crosses each edge whose
        // y-span covers it, then fills from the leftmost to the rightmost crossing.
        int minY = (int) Math.min(y1, Math.min(y2, y3)); int maxY = (int) Math.max(y1, Math.max(y2, y3));
        for (int y = minY; y <= maxY; y++) {
            // All three crossings are computed, but only those on edges spanning this row are used
            // below.
            float xA = interp(y, x1, y1, x2, y2); float xB = interp(y, x1, y1, x3, y3); float xC = interp(y, x2, y2, x3, y3);
            float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
            if (isBetween(y, y1, y2)) { minX = Math.min(minX, xA); maxX = Math.max(maxX, xA); }
            if (isBetween(y, y1, y3)) { minX = Math.min(minX, xB); maxX = Math.max(maxX, xB); }
            if (isBetween(y, y2, y3)) { minX = Math.min(minX, xC); maxX = Math.max(maxX, xC); }
            // Adds 1 to maxX so the fill includes the last column. A row where no edge matched is
            // skipped.
            if (minX <= maxX) ctx.method_25294((int) minX, y, (int) maxX + 1, y + 1, c);
        }
    }

    private float interp(float y, float x1, float y1, float x2, float y2) {
        // A horizontal edge returns its first x, which avoids division by zero. fillTri then takes
        // both ends of it through the other two edges.
        return y1 == y2 ? x1 : x1 + (x2 - x1) * (y - y1) / (y2 - y1);
    }

    private boolean isBetween(float y, float y1, float y2) {
        // Accepts either endpoint order, so callers need not sort the y values.
        return (y >= y1 && y <= y2) || (y >= y2 && y <= y1);
    }

    private boolean isInsideHex(double mx, double my, float x, float y, float r) {
        double dx = Math.abs(mx - x); double dy = Math.abs(my - y); double h = r * 0.866025f;
        // Accepts points within r across and h = r*0.866 down, and below the slanted edge line
        // from (r, 0) to (r/2, h), all measured from the centre after folding into one quadrant.
        return dx <= r && dy <= h && (h * r - h * dx - r / 2 * dy >= 0);
    }

    private void applyColor(int color) {
        // Unrecognised keys leave the config unchanged, but the picker still closes.
        switch (colorTarget) {
            case "good": config.colorGood = color; break;
            case "medium": config.colorMedium = color; break;
            case "low": config.colorLow = color; break;
            case "bad": config.colorBad = color; break;
            case "armor": config.armorTextColor = color; break;
            case "durBg": config.durabilityBgColor = color; break;
            case "armBg": config.armorBgColor = color; break;
            case "potGood": config.potionBgGood = color; break;
            case "potBad": config.potionBgBad = color; break;
        }
        // Choosing a color always closes the picker, so one press picks one color.
        colorPickerOpen = false;
    }

    private void updateThreshold(String id, int delta) {
        // Clamping keeps good > medium > low >= 1 and good <= 99. With low 20 and medium 21,
        // pressing minus on medium gives 20, which clamps back to 21.
        if ("good".equals(id)) config.thresholdGood = class_3532.method_15340(config.thresholdGood + delta, config.thresholdMedium + 1, 99);
        else if ("medium".equals(id)) config.thresholdMedium = class_3532.method_15340(config.thresholdMedium + delta, config.thresholdLow + 1, config.thresholdGood - 1);
        else if ("low".equals(id)) config.thresholdLow = class_3532.method_15340(config.thresholdLow + delta, 1, config.thresholdMedium - 1);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Reads the pointer position from the event.
        double mx = click.comp_4798(); double my = click.comp_4799();
        click.method_74245();
        if (colorPickerOpen) {
            int w = 240, h = 260; int px = (this.field_22789 - w) / 2; int py = (this.field_22790 - h) / 2;
            // A press outside the picker closes it without changing any color and is consumed.
            if (mx < px || mx > px + w || my < py || my > py + h) { colorPickerOpen = false; return true; }
            float cx = px + w / 2f; float cy = py + h / 2f + 10; float r = 7.5f;
            float hS = r * 1.73205f; float vS = r * 1.5f;
            for (int q = -6; q <= 6; q++) for (int rr = -6; rr <= 6; rr++) {
                // Uses the same grid maths and cell radius as renderPicker, so the cell under the
                // pointer gives exactly the color drawn there.
                int s = -q - rr; if (Math.abs(q) <= 6 && Math.abs(rr) <= 6 && Math.abs(s) <= 6 && isInsideHex(mx, my, cx + hS * (q + rr / 2f), cy + vS * rr, r - 0.5f)) {
                    applyColor(getHexCol(q, rr, s)); return true;
                }
            }
            // A press inside the panel but between cells is still consumed, so nothing behind the
            // picker reacts.
            return true;
        }
        // The left strip up to x 31 holds the mode buttons (8 + 23). A press there is consumed
        // even between buttons, so it can never start an element drag.
        if (mx <= 31) {
            int sy = this.field_22790 / 2 - 45;
            if (my >= sy && my <= sy + 23) mode = EditMode.MOVE;
            else if (my >= sy + 30 && my <= sy + 53) mode = EditMode.SCALE;
            else if (my >= sy + 60 && my <= sy + 83) mode = EditMode.SETTINGS;
            return true;
        }
        if (mode == EditMode.SETTINGS) {
            int px = (this.field_22789 - panelW) / 2; int py = (this.field_22790 - panelH) / 2;
            int yTop = py + 22, vH = 178;
            // The right bound stops 15 px short of the panel edge, which keeps the scrollbar strip
            // out of reach of the controls.
            if (mx >= px + 5 && mx <= px + panelW - 15 && my >= yTop && my <= yTop + vH) {
                // Walks the same layout as renderSettingsPanel: 12 for each header, ROW_H for each
                // row, plus gaps. Any row added, removed or resized in one place must be changed
                // in the other.
                int cY = yTop - (int)scrollAmount;
                
                // GENERAL SETTINGS
                cY += 12; // Single Armor
                // Toggles test only the row's 10 px height, not x. The isSliderDrag guard stops a
                // drag from flipping them again on every move event.
                if (!isSliderDrag && my >= cY && my <= cY + 10) { config.singleArmorStatus = !config.singleArmorStatus; return true; }
                cY += ROW_H; // Safe Mode
                if (!isSliderDrag && my >= cY && my <= cY + 10) { config.safeMode = !config.safeMode; return true; }
                cY += ROW_H; // Warning Sound
                if (!isSliderDrag && my >= cY && my <= cY + 10) { config.playWarningSound = !config.playWarningSound; return true; }
                cY += ROW_H; // Show Raw
                if (!isSliderDrag && my >= cY && my <= cY + 10) { config.showRawValues = !config.showRawValues; return true; }
                cY += ROW_H; // Show Item Name
                if (!isSliderDrag && my >= cY && my <= cY + 10) { config.showItemName = !config.showItemName; return true; }
                cY += ROW_H; // Potion HUD
                if (!isSliderDrag && my >= cY && my <= cY + 10) { config.showPotions = !config.showPotions; return true; }
                cY += ROW_H;
                if (!config.singleArmorStatus) {
                    // Testing the slider before the row advance keeps the y in step with the draw
                    // pass. Sliders have no isSliderDrag guard, so they keep following a drag.
                    if (handleSliderSimple(mx, my, px + LABEL_X + COMP_X, cY, "armorSpacing", 10, 50)) return true;
                    cY += ROW_H;
                }

                // ADVANCED FEATURES
                cY += 12; // Header, then Pulse
                if (!isSliderDrag && my >= cY && my <= cY + 10) { config.pulseEnabled = !config.pulseEnabled; return true; }
                cY += ROW_H; // Smart Vis
                if (!isSliderDrag && my >= cY && my <= cY + 10) { config.smartVisibility = !config.smartVisibility; return true; }
                cY += ROW_H; // Progress Bars
                if (!isSliderDrag && my >= cY && my <= cY + 10) { config.showProgressBars = !config.showProgressBars; return true; }
                cY += ROW_H; // Bg Glow
                if (!isSliderDrag && my >= cY && my <= cY + 10) { config.backgroundGlow = !config.backgroundGlow; return true; }
                cY += ROW_H; 

                // DURABILITY LEVELS
                cY += 17; // Gap and header
                // Same order as the draw pass, and the same keys applyColor and updateThreshold
                // expect.
                String[] ids = {"good", "medium", "low", "bad"};
                for (int i = 0; i < 4; i++) {
                    String id = ids[i];
                    if (!isSliderDrag && my >= cY && my <= cY + 10) {
                        // A press on the tile opens the picker aimed at this level.
                        if (mx >= px + LABEL_X + COMP_X && mx <= px + LABEL_X + COMP_X + TILE_W) { colorPickerOpen = true; colorTarget = id; return true; }
                        if (i < 3) {
                            // Minus and plus areas match drawArrows placed at COMP_X + 25.
                            if (mx >= px + LABEL_X + COMP_X + 25 && mx <= px + LABEL_X + COMP_X + 25 + 12) { updateThreshold(id, -1); return true; }
                            if (mx >= px + LABEL_X + COMP_X + 25 + 40 && mx <= px + LABEL_X + COMP_X + 25 + 52) { updateThreshold(id, 1); return true; }
                        }
                        // The "R" area is 10 px wide at COMP_X + 105, matching renderReset, and
                        // restores the level's default color.
                        if (mx >= px + LABEL_X + COMP_X + 105 && mx <= px + LABEL_X + COMP_X + 115) {
                            switch (id) {
                                case "good": config.colorGood = ModConfig.DEFAULT_COLOR_GOOD; break;
                                case "medium": config.colorMedium = ModConfig.DEFAULT_COLOR_MEDIUM; break;
                                case "low": config.colorLow = ModConfig.DEFAULT_COLOR_LOW; break;
                                case "bad": config.colorBad = ModConfig.DEFAULT_COLOR_BAD; break;
                            }
                            return true;
                        }
                    }
                    cY += ROW_H;
                }

                // TRANSPARENCY
                cY += 17; // Gap and header
                // Each alpha slider is tested at its row. The first one whose track contains the
                // pointer takes the value.
                if (handleSlider(mx, my, px + LABEL_X + COMP_X, cY, "durAlpha")) return true;
                cY += ROW_H;
                if (handleSlider(mx, my, px + LABEL_X + COMP_X, cY, "durBgAlpha")) return true;
                cY += ROW_H;
                if (handleSlider(mx, my, px + LABEL_X + COMP_X, cY, "potionAlpha")) return true;
                cY += ROW_H;
                if (handleSlider(mx, my, px + LABEL_X + COMP_X, cY, "potionBgAlpha")) return true;
                cY += ROW_H;

                // UI COLORS
                cY += 17; // Gap and header
                // Keys match the cases in applyColor.
                String[] colorIds = {"armor", "durBg", "armBg", "potGood", "potBad"};
                for (String id : colorIds) {
                    if (!isSliderDrag && my >= cY && my <= cY + 10) {
                        if (mx >= px + LABEL_X + COMP_X && mx <= px + LABEL_X + COMP_X + TILE_W) { colorPickerOpen = true; colorTarget = id; return true; }
                        if (mx >= px + LABEL_X + COMP_X + 105 && mx <= px + LABEL_X + COMP_X + 115) {
                            switch (id) {
                                case "armor": config.armorTextColor = ModConfig.DEFAULT_ARMOR_TEXT_COLOR; break;
                                case "durBg": config.durabilityBgColor = ModConfig.DEFAULT_DURABILITY_BG_COLOR; break;
                                case "armBg": config.armorBgColor = ModConfig.DEFAULT_ARMOR_BG_COLOR; break;
                                case "potGood": config.potionBgGood = ModConfig.DEFAULT_POTION_BG_GOOD; break;
                                case "potBad": config.potionBgBad = ModConfig.DEFAULT_POTION_BG_BAD; break;
                            }
                            return true;
                        }
                    }
                    cY += ROW_H;
                }
            }
            // RESET ALL sits below the viewport, so it is tested apart from the scrolled rows.
            if (mx >= px + 10 && mx <= px + panelW - 10 && my >= py + panelH - 18 && my <= py + panelH - 5) { config.reset(); return true; }
            // Settings mode consumes every press, so HUD elements behind the panel cannot be
            // grabbed.
            return true;
        }
        // In scale mode hit boxes grow by 20 px so the corner handle, drawn partly outside the
        // box, can still be grabbed.
        String hit = getHit(mx, my, mode == EditMode.SCALE);
        if (hit != null) {
            draggingId = hit; dragStartX = mx; dragStartY = my;
            // Snapshots the element as it is now. Drags then work from this state instead of
            // adding up changes.
            elementStartX = getX(hit); elementStartY = getY(hit); elementStartScale = getS(hit);
            if (mode == EditMode.SCALE) {
                // Finds the scaled corner. For w 100 at scale 1.5 placed at x 40, hx is 190, and a
                // press anywhere in 170..210 starts scaling.
                int sw = (int)(getW(hit) * elementStartScale), sh = (int)(getH(hit) * elementStartScale);
                int hx = elementStartX + sw, hy = elementStartY + sh;
                isScaling = (mx >= hx - 20 && mx <= hx + 20 && my >= hy - 20 && my <= hy + 20);
            } else isScaling = false; return true;
        }
        // Presses that hit no element go to the base screen.
        return super.method_25402(click, doubled);
    }

    private boolean handleSlider(double mx, double my, int sx, int sy, String id) {
        if (mx >= sx && mx <= sx + SLIDER_W && my >= sy && my <= sy + 10) {
            // Maps the pointer across the 80 px track to 0..100. A press 40 px in sets 50, and the
            // right end sets 100.
            int val = (int)(((mx - sx) / SLIDER_W) * 100);
            switch (id) {
                case "durAlpha": config.durAlpha = val; break;
                case "durBgAlpha": config.durBgAlpha = val; break;
                case "potionAlpha": config.potionAlpha = val; break;
                case "potionBgAlpha": config.potionBgAlpha = val; break;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25403(class_11909 click, double dx, double dy) {
        double mx = click.comp_4798(); double my = click.comp_4799();
        click.method_74245();
        // With no element held, only the settings viewport reacts to a drag.
        if (draggingId == null) {
             // Check for slider dragging in settings
             if (mode == EditMode.SETTINGS && !colorPickerOpen) {
                 int px = (this.field_22789 - panelW) / 2; int py = (this.field_22790 - panelH) / 2;
                 int y = py + 22, visibleH = 178;
                 if (mx >= px + 5 && mx <= px + panelW - 15 && my >= y && my <= y + visibleH) {
                     // Drags inside the settings viewport are passed back through the click
                     // handler, so a slider follows the pointer while the button is held. No
                     // other control under the pointer is hit again on a drag event.
                     isSliderDrag = true;
                     method_25402(click, false); // Reuse logic for drag
                     isSliderDrag = false;
                     return true;
                 }
             }
             // A drag outside the viewport, or in another mode, is not handled.
             return false;
        }
        // A move sets the new position as the start position plus the total offset from the press.
        // A scale sets the new scale from the pointer's distance past the element's left edge over
        // its unscaled width, clamped to 0.4..3.0. With w 100 and the pointer 150 px right of x
        // the scale becomes 1.5, and at 20 px it becomes 0.4.
        if (mode == EditMode.MOVE) { setX(draggingId, (int)(elementStartX + (mx - dragStartX))); setY(draggingId, (int)(elementStartY + (my - dragStartY))); }
        else if (mode == EditMode.SCALE && isScaling) setS(draggingId, Math.max(0.4f, Math.min(3.0f, (float)(mx - elementStartX) / getW(draggingId))));
        return true;
    }

    @Override
    public boolean method_25406(class_11909 click) { 
        // Ends any move or scale. The values already in the config stay.
        draggingId = null; 
        return super.method_25406(click);
    }

    @Override
    public boolean method_25401(double mx, double my, double h, double v) {
        if (mode == EditMode.SETTINGS) {
            // Uses last frame's content height, so the scroll range stays in step with what render
            // drew.
            int maxScroll = Math.max(0, lastTotalH - 178);
            // Each wheel step moves 20 px, and a positive v scrolls toward the top.
            scrollAmount = class_3532.method_15350(scrollAmount - v * 20, 0, maxScroll);
            return true;
        }
        return super.method_25401(mx, my, h, v);
    }

    private String getHit(double mx, double my, boolean scale) {
        float p = scale ? 20 : 0;
        // Elements are tested in this order and the first match wins, so the item box takes a
        // press over any box it overlaps.
        String[] ids = config.singleArmorStatus ? new String[]{"item", "helmet", "chestplate", "leggings", "boots", "potion"} : new String[]{"item", "armor", "potion"};
        for (String id : ids) {
            if (isInside(mx, my, getX(id), getY(id), getW(id), getH(id), getS(id), p)) return id;
        }
        return null;
    }

    private boolean isInside(double mx, double my, int x, int y, int w, int h, float s, float p) {
        // p widens the box on all four sides, and w and h are scaled before it is added.
        return mx >= x - p && mx <= x + w * s + p && my >= y - p && my <= y + h * s + p;
    }

    private int getW(String id) {
        // The item width is its label width plus 20 px. The potion width depends on the potions
        // the HUD renderer reports for the player.
        return "item".equals(id) ? HudRenderer.getItemLabelWidth(config, this.field_22787.field_1724) + 20 : "potion".equals(id) ? HudRenderer.getPotionWidth(config, this.field_22787.field_1724, true) : HudRenderer.ARMOR_W;
    }

    private int getH(String id) {
        int p = 4;
        if ("item".equals(id)) return HudRenderer.DUR_H + p;
        // The grouped armor box stacks four pieces with three spacing gaps, so a spacing of 20
        // gives 60 + ARMOR_H + 4.
        if ("armor".equals(id)) return config.armorSpacing * 3 + HudRenderer.ARMOR_H + p;
        if ("potion".equals(id)) return HudRenderer.getPotionHeight(this.field_22787.field_1724, true);
        return HudRenderer.ARMOR_H + p;
    }

    private int getX(String id) { return switch (id) { case "item" -> config.itemX; case "armor" -> config.armorX; case "helmet" -> config.helmetX; case "chestplate" -> config.chestplateX; case "leggings" -> config.leggingsX; case "boots" -> config.bootsX; case "potion" -> config.potionX; default -> 0; }; }
    /**
     * An item or armor y of -1 means no position has been stored yet, and a default is taken from
     * the screen height. Dragging writes a real y, which replaces it from then on.
     */
    private int getY(String id) { return switch (id) { case "item" -> config.itemY == -1 ? this.field_22790 - 60 : config.itemY; case "armor" -> config.armorY == -1 ? this.field_22790 - 150 : config.armorY; case "helmet" -> config.helmetY; case "chestplate" -> config.chestplateY; case "leggings" -> config.leggingsY; case "boots" -> config.bootsY; case "potion" -> config.potionY; default -> 0; }; }
    private float getS(String id) { return switch (id) { case "item" -> config.itemScale; case "armor" -> config.armorScale; case "helmet" -> config.helmetScale; case "chestplate" -> config.chestplateScale; case "leggings" -> config.leggingsScale; case "boots" -> config.bootsScale; case "potion" -> config.potionScale; default -> 1.0f; }; }
    /**
     * Setters write directly into the shared config. Unknown ids are ignored.
     */
    private void setX(String id, int x) { switch (id) { case "item": config.itemX = x; break; case "armor": config.armorX = x; break; case "helmet": config.helmetX = x; break; case "chestplate": config.chestplateX = x; break; case "leggings": config.leggingsX = x; break; case "boots": config.bootsX = x; break; case "potion": config.potionX = x; break; } }
    private void setY(String id, int y) { switch (id) { case "item": config.itemY = y; break; case "armor": config.armorY = y; break; case "helmet": config.helmetY = y; break; case "chestplate": config.chestplateY = y; break; case "leggings": config.leggingsY = y; break; case "boots": config.bootsY = y; break; case "potion": config.potionY = y; break; } }
    private void setS(String id, float s) { switch (id) { case "item": config.itemScale = s; break; case "armor": config.armorScale = s; break; case "helmet": config.helmetScale = s; break; case "chestplate": config.chestplateScale = s; break; case "leggings": config.leggingsScale = s; break; case "boots": config.bootsScale = s; break; case "potion": config.potionScale = s; break; } }

    private void drawBorder(class_332 ctx, int x, int y, int width, int height, int color) {
        // Draws four 1 px strips. The side strips are inset by one pixel so the corners are not
        // painted twice.
        ctx.method_25294(x, y, x + width, y + 1, color);
        ctx.method_25294(x, y + height - 1, x + width, y + height, color);
        ctx.method_25294(x, y + 1, x + 1, y + height - 1, color);
        ctx.method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    private boolean handleSliderSimple(double mx, double my, int sx, int sy, String id, int min, int max) {
        if (mx >= sx && mx <= sx + SLIDER_W && my >= sy && my <= sy + 10) {
            // Maps the track to [min, max]. For 10..50, a press 20 px in gives pct 0.25 and a
            // value of 20.
            float pct = (float)((mx - sx) / SLIDER_W); int val = min + (int)(pct * (max - min));
            if ("armorSpacing".equals(id)) config.armorSpacing = class_3532.method_15340(val, min, max);
            return true;
        }
        return false;
    }

    @Override public void method_25419() { 
        // Saves before handing the close to the base screen, so every edit made in this session is
        // kept.
        config.save(); 
        super.method_25419(); 
    }
}
