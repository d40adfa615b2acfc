/*
 * Checks what the HUD draws after items are held or worn and effects are given through player
 * actions, reading the drawn texts, their positions and the fill colours. Settings are set
 * directly on the config and show up on the next Play.texts() or Play.frame(), each of which draws
 * a new frame.
 */
package dalroria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dalroria.client.ModConfig;
import java.util.List;
import net.minecraft.class_1799;
import net.minecraft.class_332;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class HudTest {
    private ModConfig config;

    @BeforeEach
    void start() throws Exception {
        Play.start();
        config = Play.config();
    }

    /** Puts the item on by using it, as a player would. */
    private static void wear(String item, int damage) {
        Play.hold(item, damage);
        Play.act("use");
    }

    @Test
    void drawsHeldDurabilityWornArmorAndEffects() {
        wear("diamond_helmet", 63);
        Play.hold("diamond_pickaxe", 1531);
        Play.act("/effect give @s speed 90");
        List<String> texts = Play.texts();
        // 1531 damage leaves 30, so the maximum is 1561; 30/1561 is 1.92 percent, printed as 1, so
        // percentages are cut down, not rounded.
        assertTrue(texts.contains("Diamond Pickaxe 1% (30)"), texts::toString);
        assertTrue(texts.contains("82%"), texts::toString);
        assertTrue(texts.contains("Speed (1:30)"), texts::toString);
    }

    @Test
    void durabilityLabelFollowsItsSettings() {
        Play.hold("iron_pickaxe", 245);
        // 245 of 250 damage leaves 5, which is 2 percent; safe mode is on by default and adds the
        // suffix.
        assertTrue(Play.texts().contains("Iron Pickaxe 2% (5) [SAFE MODE]"));
        config.safeMode = false;
        assertTrue(Play.texts().contains("Iron Pickaxe 2% (5)"));
        config.showRawValues = true;
        assertTrue(Play.texts().contains("Iron Pickaxe 5/250"));
        config.showItemName = false;
        assertTrue(Play.texts().contains("5/250"));
        // method_6047 is the held stack that Play.hold returned; at 6 left with raw values, the
        // text is exactly 6/250 with no suffix.
        Play.player().method_6047().setDamage(244);
        config.safeMode = true;
        assertTrue(Play.texts().contains("6/250"));
    }

    @Test
    void smartVisibilityHidesOnlyAbove90Percent() {
        config.smartVisibility = true;
        class_1799 stack = Play.hold("iron_pickaxe", 25);
        // 225 of 250 is 90 percent and is still drawn; 226 is 90.4 percent, which prints as 90 yet
        // is hidden, so the cut uses the exact ratio.
        assertTrue(Play.texts().contains("Iron Pickaxe 90% (225)"));
        stack.setDamage(24);
        assertFalse(Play.texts().stream().anyMatch(t -> t.startsWith("Iron Pickaxe")));
    }

    @Test
    void aThresholdValueFallsInTheBandBelow() {
        class_1799 stack = Play.hold("iron_pickaxe", 0);
        // Left of 250: 126 (50.4%), 125 (50%), 50 (20%), 25 (10%); a value exactly on a boundary
        // takes the colour of the band below.
        int[][] damageAndColour = {{124, 0x00FF00}, {125, 0xFFFF00}, {200, 0xFFAA00}, {225, 0xFF0000}};
        for (int[] c : damageAndColour) {
            stack.setDamage(c[0]);
            assertEquals(c[1], Play.text("Iron Pickaxe").color() & 0xFFFFFF, "damage " + c[0]);
        }
    }

    @Test
    void armorSitsPerPieceInSingleViewAndStepsBySpacingWhenShared() {
        wear("diamond_helmet", 0);
        wear("diamond_boots", 0);
        // Single view puts each piece's text 20 px right of and 6 px below its own position.
        config.helmetX = 200; config.helmetY = 40;
        config.bootsX = 300; config.bootsY = 100;
        assertTrue(Play.frame().containsAll(List.of(new class_332.Text("100%", 220, 46, 0xFFFFFFFF), new class_332.Text("100%", 320, 106, 0xFFFFFFFF))));
        config.singleArmorStatus = false;
        // Shared view scales those offsets, so at scale 2 the helmet text is at 10+40, 100+12, and
        // the boots land 144 px (2 times 72) below the helmet.
        config.armorX = 10; config.armorY = 100; config.armorScale = 2;
        assertTrue(Play.frame().containsAll(List.of(new class_332.Text("100%", 50, 112, 0xFFFFFFFF), new class_332.Text("100%", 50, 256, 0xFFFFFFFF))));
    }

    @Test
    void armorWithoutDurabilityCountsAsFull() {
        wear("carved_pumpkin", 0);
        assertTrue(Play.texts().contains("100%"));
        // Smart visibility hides this 100% reading, as it hides anything above 90 percent.
        config.smartVisibility = true;
        assertFalse(Play.texts().contains("100%"));
    }

    @Test
    void potionTimesBackgroundsAndToggle() {
        // 1600 s prints as 26:40, while 1700 s is past what is printed and shows **:**.
        Play.act("/effect give @s speed 1700", "/effect give @s poison 1600");
        List<String> texts = Play.texts();
        assertTrue(texts.containsAll(List.of("Speed (**:**)", "Poison (26:40)")), texts::toString);
        // lastFrame is the frame Play.texts() just drew; there is one background colour per
        // effect.
        List<Integer> colours = Launcher.lastFrame.fills.stream().map(class_332.Fill::color).toList();
        assertTrue(colours.containsAll(List.of(0x7F004400, 0x7F440000)));
        assertTrue(Launcher.lastFrame.missingTextures.isEmpty());
        config.showPotions = false;
        assertFalse(Play.texts().stream().anyMatch(t -> t.startsWith("Speed")));
    }
}
