/*
 * Covers the start-up wiring: the U key opening the editor, the /dalroria test client command, and
 * data generation. The command test follows the chat message, the commands sent to the server and
 * the items that arrive, then runs the command again with no player.
 */
package dalroria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import dalroria.client.HudEditorScreen;
import java.util.List;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1661;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class StartTest {
    @Test
    void uOpensTheEditorOnceTheModHasStarted() throws Exception {
        class_310 client = Play.start();
        assertNull(client.field_1755);
        Play.act("key U");
        assertInstanceOf(HudEditorScreen.class, client.field_1755);
    }

    @Test
    void testCommandAsksForThreePickaxesAndNothingWithoutAPlayer() throws Exception {
        class_310 client = Play.start();
        Play.act("/dalroria test");
        assertEquals("§6[DalroRia] §7Requesting test items...", Play.player().messages.get(0));
        List<String> sent = List.of("give @s netherite_pickaxe[damage=2001]", "give @s diamond_pickaxe[damage=1531]", "give @s golden_pickaxe[damage=2]");
        // The commands are sent without a slash, one give per pickaxe, in this order, and the
        // items land in slots 0 to 2 with the damage asked for.
        assertEquals(sent, client.method_1562().server.commands);
        class_1661 inventory = Play.player().method_31548();
        assertEquals("netherite_pickaxe 2001, diamond_pickaxe 1531, golden_pickaxe 2", inventory.method_5438(0).getItem().id + " " + inventory.method_5438(0).method_7919()
                + ", " + inventory.method_5438(1).getItem().id + " " + inventory.method_5438(1).method_7919()
                + ", " + inventory.method_5438(2).getItem().id + " " + inventory.method_5438(2).method_7919());

        // Play.player() reads field_1724, so this removes the player; the command then returns 0
        // and sends nothing, leaving 3 commands. Its null source works only while the command
        // never reads it.
        client.field_1724 = null;
        assertEquals(0, ClientCommandManager.getActiveDispatcher().execute("dalroria test", null));
        assertEquals(3, client.method_1562().server.commands.size());
    }

    @Test
    void dataGenerationCreatesOnePack() throws Exception {
        List<FabricDataGenerator> generators = Launcher.datagen();
        assertEquals(1, generators.size());
        assertEquals(1, generators.get(0).packs.size());
    }
}
