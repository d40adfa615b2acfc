/*
 * Draws three HUD panels from one ModConfig: the durability of the stack returned by
 * player.method_6047(), the remaining durability of each armor slot, and the player's effects from
 * method_6026. Each panel is drawn inside its own pushMatrix/popMatrix pair, so its translate and
 * scale do not carry over into the next panel. The durability and armor panels turn remaining
 * durability into a percentage and pick a color with getDynamicColor. They also pack the
 * configured 0-100 alphas into the top byte of 0xRRGGBB colors. With forcePreview set, empty slots
 * or an empty effect list are filled with fixed sample items or one sample effect. The width and
 * height helpers rebuild the same labels so callers can get sizes without drawing.
 */
package dalroria.client;

import java.util.ArrayList;
import java.util.Collection;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class HudRenderer {
    /**
     * Sizes are in unscaled pixels. PADDING is added around every box on each side. Effect rows
     * are stepped 24 apart although POT_H is 20, which leaves a 4-pixel gap between rows.
     */
    public static final int DUR_H = 12;
    public static final int ARMOR_W = 94;
    public static final int ARMOR_H = 20;
    public static final int POT_H = 20;
    public static final int PADDING = 2;

    /**
     * A stack is drawn only if it is non-empty and passes method_7963. For example, max 250 and
     * damage 50 gives cur 200 and pct 80.0. The label then reads "200/250" with raw values on, or
     * "80% (200)" with them off.
     */
    public static void renderDurability(class_332 context, ModConfig config, class_1657 player, boolean forcePreview) {
        class_310 client = class_310.method_1551();
        class_327 tr = client.field_1772;
        // With a null player the stack is empty, so nothing is drawn unless forcePreview
        // substitutes the sample item.
        class_1799 stack = player != null ? player.method_6047() : class_1799.field_8037;

        if (forcePreview && (stack.method_7960() || !stack.method_7963())) {
            stack = new class_1799(class_1802.field_8377);
        }

        if (stack.method_7960() || !stack.method_7963()) return;
        int max = stack.method_7936();
        int cur = max - stack.method_7919();
        // Dividing by a double keeps the fraction. Integer division would give 0 for any partly
        // worn item. The guard above makes sure a stack with max 0 never reaches this line.
        float pct = (float) ((cur / (double) max) * 100);

        // smartVisibility hides nearly intact items, but never while previewing.
        if (config.smartVisibility && pct > 90 && !forcePreview) return;

        String label = (config.showItemName ? stack.method_7964().getString() + " " : "") +
                (config.showRawValues ? cur + "/" + max : (int) pct + "% (" + cur + ")");
        if (config.safeMode && cur <= 5)
            label += " §c[SAFE MODE]";

        float s = config.itemScale;
        int x = config.itemX;
        // An itemY of -1 anchors the panel 60 pixels above method_4502() of method_22683(). Any
        // other value is used as an absolute position.
        int y = config.itemY == -1 ? client.method_22683().method_4502() - 60 : config.itemY;

        int w = tr.method_1727(label);
        int color = getDynamicColor(config, pct);

        // Translate comes before scale, so x and y stay unscaled. Every coordinate after this
        // point is scaled around the box's top-left corner.
        context.method_51448().pushMatrix();
        context.method_51448().translate(x, y);
        context.method_51448().scale(s, s);

        // The extra scale swings by plus or minus 5% on a sine of time/200 ms, which gives a
        // period of about 1.26 s. It applies only at or below thresholdLow.
        if (config.pulseEnabled && pct <= config.thresholdLow) {
            float pulse = (float) Math.sin(System.currentTimeMillis() / 200.0) * 0.05f;
            context.method_51448().scale(1.0f + pulse, 1.0f + pulse);
        }

        // Percent alpha becomes a byte, for example 50 * 255 / 100 = 127 = 0x7F. The & 0xFF mask
        // keeps an out-of-range value from spilling into the RGB bits.
        int bgA = (config.durBgAlpha * 255 / 100) & 0xFF;
        int bgCol = (config.durabilityBgColor & 0xFFFFFF) | (bgA << 24);
        int txtA = (config.durAlpha * 255 / 100) & 0xFF;
        int finalTxtColor = (color & 0xFFFFFF) | (txtA << 24);

        // The extra 20 pixels leave a column for the stack drawn at x 0, since the label starts at
        // x 20.
        int boxW = w + 20;
        if (config.backgroundGlow) {
            drawGlow(context, -PADDING, -PADDING, boxW + PADDING * 2, DUR_H + PADDING * 2, color);
        }
        context.method_25294(-PADDING, -PADDING, boxW + PADDING, DUR_H + PADDING, bgCol);

        // The bar is a strip under the box, from DUR_H+1 to DUR_H+PADDING. For example, boxW 80
        // gives bw 84, and at 50% the bar spans 42 pixels. OR-ing in 0xFF000000 makes the bar
        // fully opaque whatever durAlpha is.
        if (config.showProgressBars) {
            int bw = boxW + PADDING * 2;
            context.method_25294(-PADDING, DUR_H + 1, -PADDING + (int) (bw * (pct / 100f)), DUR_H + PADDING, color | 0xFF000000);
        }

        context.method_51427(stack, 0, -2);
        context.method_51433(tr, label, 20, 2, finalTxtColor, true);
        context.method_51448().popMatrix();
    }

    /**
     * Two rectangles at alpha 0x33 extend 2 and 1 pixels past the given bounds. Where they
     * overlap, the inner ring looks stronger.
     */
    private static void drawGlow(class_332 ctx, int x, int y, int w, int h, int col) {
        int c = (col & 0xFFFFFF) | 0x33000000;
        ctx.method_25294(x - 2, y - 2, x + w + 2, y + h + 2, c);
        ctx.method_25294(x - 1, y - 1, x + w + 1, y + h + 1, c);
    }

    /**
     * The loop runs i from 3 down to 0 (slots 39 to 36). In the stacked layout that puts i 3 at
     * the top. Each non-empty piece gets its own fixed ARMOR_W-wide box, and pieces are skipped
     * individually.
     */
    public static void renderArmor(class_332 context, ModConfig config, class_1657 player, boolean forcePreview) {
        class_310 client = class_310.method_1551();
        class_327 tr = client.field_1772;
        for (int i = 3; i >= 0; i--) {
            // Armor occupies inventory slots 36-39 (boots first, helmet last)
            class_1799 armor = player != null ? player.method_31548().method_5438(36 + i) : class_1799.field_8037;

            if (forcePreview && armor.method_7960()) {
                armor = switch (i) {
                    case 1 -> new class_1799(class_1802.field_8348);
                    case 2 -> new class_1799(class_1802.field_8058);
                    case 3 -> new class_1799(class_1802.field_8805);
                    default -> new class_1799(class_1802.field_8285);
                };
            }

            if (armor.method_7960()) continue;
            // Items without durability count as 100 percent: they get colorGood, a full bar, a
            // "100%" label even with raw values, and are hidden under smartVisibility.
            float pct = armor.method_7963() ? (float) (((armor.method_7936() - armor.method_7919()) / (double) armor.method_7936()) * 100) : 100;
            if (config.smartVisibility && pct > 90 && !forcePreview) continue;

            // singleArmorStatus picks per-piece scale and position. Otherwise all pieces share
            // armorScale and armorX.
            float s = (config.singleArmorStatus) ? (switch (i) { case 1 -> config.leggingsScale; case 2 -> config.chestplateScale; case 3 -> config.helmetScale; default -> config.bootsScale; }) : config.armorScale;
            int x = (config.singleArmorStatus) ? (switch (i) { case 1 -> config.leggingsX; case 2 -> config.chestplateX; case 3 -> config.helmetX; default -> config.bootsX; }) : config.armorX;
            int baseY = config.armorY == -1 ? client.method_22683().method_4502() - 150 : config.armorY;
            // Stacked rows are offset by (3-i) * armorSpacing * s, truncated after multiplying.
            // For example, spacing 24 and scale 1.5 give offsets 0, 36, 72 and 108 for i 3 down to
            // 0.
            int y = (config.singleArmorStatus) ? (switch (i) { case 1 -> config.leggingsY; case 2 -> config.chestplateY; case 3 -> config.helmetY; default -> config.bootsY; }) : baseY + (int) ((3 - i) * config.armorSpacing * s);

            context.method_51448().pushMatrix();
            context.method_51448().translate(x, y);
            context.method_51448().scale(s, s);

            if (config.pulseEnabled && pct <= config.thresholdLow) {
                float pulse = (float) Math.sin(System.currentTimeMillis() / 250.0) * 0.04f;
                context.method_51448().scale(1.0f + pulse, 1.0f + pulse);
            }

            int color = getDynamicColor(config, pct);
            int bgA = (config.armorBgAlpha * 255 / 100) & 0xFF;
            int bgCol = (config.armorBgColor & 0xFFFFFF) | (bgA << 24);

            if (config.backgroundGlow) {
                drawGlow(context, -PADDING, -PADDING, ARMOR_W + PADDING * 2, ARMOR_H + PADDING * 2, color);
            }
            context.method_25294(-PADDING, -PADDING, ARMOR_W + PADDING, ARMOR_H + PADDING, bgCol);

            if (config.showProgressBars) {
                int bw = ARMOR_W + PADDING * 2;
                context.method_25294(-PADDING, ARMOR_H + 1, -PADDING + (int) (bw * (pct / 100f)), ARMOR_H + PADDING, color | 0xFF000000);
            }
            context.method_51427(armor, 0, 2);

            // The per-piece text alpha applies in both layouts, not only with singleArmorStatus.
            int pieceAlpha = (switch (i) { case 1 -> config.legAlpha; case 2 -> config.chestAlpha; case 3 -> config.helmAlpha; default -> config.bootAlpha; });
            int txtA = (pieceAlpha * 255 / 100) & 0xFF;
            int txtCol = (config.armorTextColor & 0xFFFFFF) | (txtA << 24);
            // The raw value is only the remaining durability, without the max. It is used only for
            // stacks that pass method_7963.
            String val = config.showRawValues && armor.method_7963() ? "" + (armor.method_7936() - armor.method_7919()) : (int) pct + "%";
            context.method_51433(tr, val, 20, 6, txtCol, true);
            context.method_51448().popMatrix();
        }
    }

    /**
     * Unlike the other panels, this one needs a non-null player even in preview. Every row uses
     * the widest label's width from getPotionWidth, so the boxes line up.
     */
    public static void renderPotions(class_332 context, ModConfig config, class_1657 player, boolean forcePreview) {
        if (!config.showPotions || player == null) return;
        class_310 client = class_310.method_1551();
        Collection<class_1293> effects = player.method_6026();
        if (forcePreview && effects.isEmpty()) {
            effects = new ArrayList<>();
            effects.add(new class_1293(class_1294.field_5910, 1200, 1));
        }
        if (effects.isEmpty()) return;
        int maxW = getPotionWidth(config, player, forcePreview);
        context.method_51448().pushMatrix();
        context.method_51448().translate(config.potionX, config.potionY);
        context.method_51448().scale(config.potionScale, config.potionScale);
        int curY = 0;
        int bgA = (config.potionBgAlpha * 255 / 100) & 0xFF;
        int txtA = (config.potionAlpha * 255 / 100) & 0xFF;
        // Durations are treated as ticks at 20 per second. For example, the sample 1200 gives
        // 1200/20/60 = 1 and 1200/20%60 = 0, which shows as "1:00".
        for (var effect : effects) {
            // Very long and infinite (-1) durations are shown as "**:**"
            String durStr = effect.method_5584() > 32147 || effect.method_5584() == -1 ? "**:**" : String.format("%d:%02d", effect.method_5584() / 20 / 60, effect.method_5584() / 20 % 60);
            String label = class_2561.method_43471(effect.method_5586()).getString() + " (" + durStr + ")";
            // The row background is potionBgGood when method_5573 is true and potionBgBad
            // otherwise, with potionBgAlpha applied.
            int baseBg = effect.method_5579().comp_349().method_5573() ? config.potionBgGood : config.potionBgBad;
            context.method_25294(-PADDING, curY - PADDING, maxW + PADDING, curY + POT_H - PADDING, (baseBg & 0xFFFFFF) | (bgA << 24));

            // The icon path is taken from the id's path only, under the dalroria namespace, as
            // textures/effects/<path>.png.
            var effectId = effect.method_5579().method_40230().get().method_29177();
            var icon = class_2960.method_60655("dalroria", "textures/effects/" + effectId.method_12832() + ".png");

            context.method_25290(class_10799.field_56883, icon, 0, curY + 2, 0.0F, 0.0F, 16, 16, 16, 16);
            context.method_51433(client.field_1772, label, 20, curY + 6, 0x00FFFFFF | (txtA << 24), true);
            // This 24-pixel step must match the 24 used in getPotionHeight, or the computed height
            // will not fit the rows.
            curY += 24;
        }
        context.method_51448().popMatrix();
    }

    /**
     * Comparisons are strict and run from good down. With defaults 50/20/10, 50.5% is good,
     * exactly 50% is medium and 10% is bad. The order assumes thresholdGood >= thresholdMedium >=
     * thresholdLow; otherwise the earlier branch wins.
     */
    private static int getDynamicColor(ModConfig config, float percent) {
        if (percent > config.thresholdGood) return config.colorGood;
        if (percent > config.thresholdMedium) return config.colorMedium;
        if (percent > config.thresholdLow) return config.colorLow;
        return config.colorBad;
    }

    /**
     * Builds the same label as renderDurability, so a change to one label must be made in both.
     * This one always substitutes the sample item and ignores smartVisibility. The returned width
     * leaves out the 20-pixel icon column and the padding.
     */
    public static int getItemLabelWidth(ModConfig config, class_1657 player) {
        class_310 client = class_310.method_1551();
        class_1799 stack = player != null ? player.method_6047() : class_1799.field_8037;
        if (stack.method_7960() || !stack.method_7963()) stack = new class_1799(class_1802.field_8377);
        int max = stack.method_7936();
        int cur = max - stack.method_7919();
        float pct = (float) ((cur / (double) max) * 100);
        String label = (config.showItemName ? stack.method_7964().getString() + " " : "") + (config.showRawValues ? cur + "/" + max : (int) pct + "% (" + cur + ")");
        if (config.safeMode && cur <= 5) label += " §c[SAFE MODE]";
        return client.field_1772.method_1727(label);
    }

    /**
     * Includes the 20-pixel icon column. Returns 0 when there are no effects. It does not check
     * showPotions.
     */
    public static int getPotionWidth(ModConfig config, class_1657 player, boolean forcePreview) {
        class_310 client = class_310.method_1551();
        Collection<class_1293> effects = player != null ? player.method_6026() : new ArrayList<class_1293>();
        if (forcePreview && effects.isEmpty()) {
            effects = new ArrayList<>();
            effects.add(new class_1293(class_1294.field_5910, 1200, 1));
        }
        int maxW = 0;
        for (var effect : effects) {
            String durStr = effect.method_5584() > 32147 || effect.method_5584() == -1 ? "**:**" : String.format("%d:%02d", effect.method_5584() / 20 / 60, effect.method_5584() / 20 % 60);
            String label = class_2561.method_43471(effect.method_5586()).getString() + " (" + durStr + ")";
            maxW = Math.max(maxW, client.field_1772.method_1727(label) + 20);
        }
        return maxW;
    }

    /**
     * For example, 3 effects give 2 * 24 + 20 = 68. An empty list gives 0.
     */
    public static int getPotionHeight(class_1657 player, boolean forcePreview) {
        Collection<class_1293> effects = player != null ? player.method_6026() : new ArrayList<class_1293>();
        if (forcePreview && effects.isEmpty()) {
            effects = new ArrayList<>();
            effects.add(new class_1293(class_1294.field_5910, 1200, 1));
        }
        if (effects.isEmpty()) return 0;
        return (effects.size() - 1) * 24 + POT_H;
    }
}
