/*
 * Drives the HUD editor with pointer and key actions, starting each test fresh with the editor
 * opened by U, and checks the results on the config object the mod uses. Move and scale drag the
 * durability box. The settings panel is opened by its mode button and scrolled before its rows are
 * clicked. Esc writes the file that the next start reads. Presses hit their targets only at the
 * scroll offset settings() sets, so moving or adding a row shifts every press below it.
 */
package dalroria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import dalroria.client.HudRenderer;
import dalroria.client.ModConfig;
import java.nio.file.Files;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/**
 * The editor on the 640x360 window: mode buttons at x 8-31 (MOVE y 135, SCALE 165, SETTINGS 195), the
 * durability box at 10,300, and the settings panel at 190,70 with rows from y 104 every 15 px.
 */
class EditorTest {
    private class_310 client;
    private ModConfig config;

    @BeforeEach
    void open() throws Exception {
        client = Play.start();
        config = Play.config();
        Play.act("key U");
    }

    /**
     * Opens the settings panel, draws one frame, then scrolls over it; 0 keeps the top in view,
     * and negative amounts bring lower rows up.
     */
    private void settings(int scroll) {
        Play.act("click 15 200", "frame", "scroll 320 200 " + scroll);
    }

    private static void clicks(int times, String click) {
        for (int i = 0; i < times; i++) Play.act(click);
    }

    @Test
    void moveDragsTheDurabilityBoxByThePointersTravelAndButtonsSwitchModes() {
        // The box follows the pointer's travel from press to release, +100 in x and -50 in y, so
        // 10,300 becomes 110,250.
        Play.act("click 60 305", "drag 100 290", "drag 160 255", "release 160 255");
        assertEquals(110, config.itemX);
        assertEquals(250, config.itemY);
        Play.act("click 15 200");
        assertTrue(Play.texts().contains("HUD SETTINGS"));
        Play.act("click 15 140");
        assertFalse(Play.texts().contains("HUD SETTINGS"));
    }

    @Test
    void scaleFollowsTheCornerHandleWithin04And3() {
        int w = HudRenderer.getItemLabelWidth(config, Play.player()) + 20;
        // A press on the right edge at scale 1 (x 10+w), then a drag: scale is the handle's
        // distance from the left edge at x 10 divided by w, so 2w gives 2 and 4w is clamped to 3.
        Play.act("click 15 170", "click " + (10 + w) + " 316", "drag " + (10 + 2 * w) + " 316");
        assertEquals(2.0f, config.itemScale);
        Play.act("drag " + (10 + 4 * w) + " 316");
        assertEquals(3.0f, config.itemScale);
        // 10 px over w is under 0.4 whenever w exceeds 25, so the lower clamp applies.
        Play.act("drag 20 316");
        assertEquals(0.4f, config.itemScale);
    }

    @Test
    void settingsRowsTogglePickerSetsTheCellsColourAndResetAllRestores() {
        settings(0);
        // The small drag right after the press must not toggle safeMode back on.
        Play.act("click 200 121", "drag 201 122");
        assertFalse(config.safeMode);
        Play.act("scroll 320 200 -5", "click 325 185", "click 398 190");
        assertEquals(0x00FFFF, config.colorGood);
        Play.act("click 320 280");
        assertEquals(new Gson().toJson(new ModConfig()), new Gson().toJson(config));
    }

    @Test
    void closingSavesAndANewStartLoadsBack() throws Exception {
        Play.act("click 60 305", "drag 160 255", "release 160 255", "esc");
        assertNull(client.field_1755);
        assertTrue(Files.exists(Play.CONFIG_FILE));
        // Launcher.start keeps the file, unlike Play.start, so the new config is read from it.
        Launcher.start();
        assertEquals(110, Play.config().itemX);
    }

    @Test
    void theSpacingSliderShiftsTheRowsBelowIt() {
        settings(0);
        Play.act("click 200 223");
        assertTrue(config.smartVisibility);
        // Shared armor view adds the spacing slider, which pushes Pulse Animation down to y 222,
        // so the same press at 223 now toggles pulseEnabled and leaves smartVisibility on.
        config.singleArmorStatus = false;
        assertEquals(222, Play.text("Pulse Animation").y());
        Play.act("click 200 223", "click 360 196");
        assertFalse(config.pulseEnabled);
        assertTrue(config.smartVisibility);
        assertEquals(30, config.armorSpacing);
    }

    @Test
    void thresholdsStayOrderedAtTheirClamps() {
        // At this offset the rows at y 185, 200 and 215 hold good, medium and low; a press at x
        // 390 raises a value and one at x 350 lowers it.
        settings(-5);
        clicks(30, "click 390 215");
        assertEquals(19, config.thresholdLow);
        clicks(30, "click 350 215");
        assertEquals(1, config.thresholdLow);
        // Medium stops at 49, and good then stops at 50, one above it, so the values never cross;
        // low stopped at 19 going up and at 1 going down.
        clicks(40, "click 390 200");
        assertEquals(49, config.thresholdMedium);
        clicks(60, "click 350 185");
        assertEquals(50, config.thresholdGood);
    }

    @Test
    void alphaSliderMapsThePointerAndScrollingIsClamped() {
        settings(-20);
        assertEquals(256, Play.text("Pot BG Bad").y());
        // The slider is linear at 1.25 per pixel: x 360 gives 50, x 400 gives 100, and the drag to
        // 380 gives 75.
        Play.act("click 360 120");
        assertEquals(50, config.durAlpha);
        Play.act("click 400 120");
        assertEquals(100, config.durAlpha);
        Play.act("drag 380 121");
        assertEquals(75, config.durAlpha);
        Play.act("scroll 320 200 50");
        assertEquals(92, Play.text("GENERAL SETTINGS").y());
    }

    @Test
    void aClickOutsideThePickerClosesItAndRRestoresADefault() {
        settings(-5);
        Play.act("click 325 185", "click 5 5");
        assertFalse(Play.texts().contains("SELECT COLOR"));
        assertEquals(ModConfig.DEFAULT_COLOR_GOOD, config.colorGood);
        config.colorGood = 0x123456;
        // x 427 on the colorGood row restores that one colour's default.
        Play.act("click 427 185");
        assertEquals(ModConfig.DEFAULT_COLOR_GOOD, config.colorGood);
    }
}
