/*
 * Checks the hotbar warnings for each slot: a bell at 10 left, a click at most once a second, and
 * a red blink at 3 or fewer. Warnings come from changes seen between frames, so tests draw a frame
 * before and after each change.
 */
package dalroria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1799;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class WarningsTest {
    private static final String BELL = "minecraft:block.bell.use";
    private static final String CLICK = "minecraft:ui.button.click";

    @BeforeEach
    void start() throws Exception {
        Play.start();
    }

    /** The red blink over hotbar slot 0. */
    private static boolean blinks() {
        // Draws a frame so lastFrame is current; the alpha is masked off, so the blink matches
        // whatever its alpha.
        Play.frame();
        return Launcher.lastFrame.fills.stream().anyMatch(f -> f.x1() == 232 && f.y1() == 341 && f.x2() == 248 && (f.color() & 0xFFFFFF) == 0xFF0000);
    }

    @Test
    void bellRingsTwiceWhenASlotFallsTo10() throws Exception {
        // 11 of 250 left, recorded by a frame before mining drops it to 10; the bell rings again
        // on a frame drawn after the 250 ms wait.
        Play.hold("iron_pickaxe", 239);
        Play.frame();
        Play.act("mine");
        Play.frame();
        assertEquals(1, Play.sounds(BELL));
        Thread.sleep(250);
        Play.frame();
        Play.frame();
        assertEquals(2, Play.sounds(BELL));
    }

    @Test
    void clickSoundComesOnceASecondForEachSlot() throws Exception {
        // 31 and 30 left; each slot then drops once and clicks once, and a repeat drop in slot 0
        // within a second adds no click.
        Play.hold("iron_pickaxe", 219);
        Play.hold("iron_pickaxe", 220);
        Play.frame();
        assertTrue(Play.player().sounds.isEmpty(), "no sound on a slot's first frame");
        Play.act("slot 0", "mine", "slot 1", "mine");
        Play.frame();
        assertEquals(2, Play.sounds(CLICK));
        Play.act("slot 0", "mine");
        Play.frame();
        assertEquals(2, Play.sounds(CLICK));
        Thread.sleep(1050);
        Play.act("mine");
        Play.frame();
        assertEquals(3, Play.sounds(CLICK));
    }

    @Test
    void redBlinkAt3OrLess() {
        Play.hold("iron_pickaxe", 246);
        assertFalse(blinks());
        Play.act("mine");
        assertTrue(blinks());
    }

    @Test
    void emptyingASlotStartsItsHistoryAfresh() {
        // Wearing the helmet empties the slot for a frame; the new helmet with one more damage is
        // not compared with the old one, so no bell rings.
        Play.hold("diamond_helmet", 352);
        Play.frame();
        Play.act("use");
        Play.frame();
        Play.act("/give @s diamond_helmet[damage=353]");
        Play.frame();
        assertEquals(0, Play.sounds(BELL));
    }

    @Test
    void warningSoundsOffRingNothingButTheBlinkGoesOn() {
        Play.config().playWarningSound = false;
        class_1799 stack = Play.hold("iron_pickaxe", 239);
        Play.frame();
        Play.act("mine");
        Play.frame();
        stack.setDamage(247);
        assertTrue(blinks());
        assertTrue(Play.player().sounds.isEmpty());
    }
}
