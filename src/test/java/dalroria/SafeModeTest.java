/*
 * Checks that safe mode refuses mining and using a tool with 1 use left, allows it with 2 left,
 * and stands aside when turned off or when the hand is empty. Each test starts holding an iron
 * pickaxe with 249 of 250 damage.
 */
package dalroria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class SafeModeTest {
    private class_1799 tool;

    @BeforeEach
    void start() throws Exception {
        Play.start();
        tool = Play.hold("iron_pickaxe", 249);
    }

    @Test
    void oneLeftIsRefusedAndTwoLeftGoesThrough() {
        for (String action : new String[] {"mine", "use", "useon"}) {
            tool.setDamage(249);
            Play.act(action);
            assertEquals(249, tool.method_7919(), action + " with 1 left");
            // At 248 the action goes through and costs one, bringing the tool back to 249.
            tool.setDamage(248);
            Play.act(action);
            assertEquals(249, tool.method_7919(), action + " with 2 left");
        }
    }

    @Test
    void safeModeOffLetsOneLeftThroughAndAnEmptyHandIsNeverBlocked() {
        Play.config().safeMode = false;
        Play.act("mine");
        assertTrue(tool.method_7960());
        Play.config().safeMode = true;
        // The broken tool left the main hand empty; with safe mode back on, the call passes rather
        // than fails.
        assertEquals(class_1269.field_5811, Launcher.client.field_1761.method_2919(Play.player(), class_1268.field_5808));
    }
}
