/*
 * Test helpers that drive Launcher with action lines and read back the mod's config, the player
 * and the frames drawn. start() deletes the saved settings first, so each test begins on defaults.
 * The readers go through Launcher and netClient on every call rather than caching, so they follow
 * a new start.
 */
package dalroria;

import dalroria.client.ModConfig;
import dalroria.client.netClient;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import standin.Launcher;

/** Starts the mod as the stand-in launcher does and plays it, as a player would. */
final class Play {
    /**
     * Relative to the working directory, which is the same config folder
     * FabricLoader.getConfigDir() creates.
     */
    static final Path CONFIG_FILE = Path.of("config", "dalroria.json");

    private Play() {
    }

    /** A new game with no saved settings. */
    static class_310 start() throws Exception {
        Files.deleteIfExists(CONFIG_FILE);
        return Launcher.start();
    }

    static ModConfig config() {
        return netClient.CONFIG;
    }

    static class_1657 player() {
        return Launcher.client.field_1724;
    }

    static void act(String... lines) {
        for (String line : lines) Launcher.act(line);
    }

    /** Gives the item with this much damage into the first free slot and selects that slot. */
    static class_1799 hold(String item, int damage) {
        // Searches only hotbar slots 0 to 8 and matches by damage alone: an earlier slot with
        // equal damage is selected instead, so give distinct damage values within a test.
        act("/give @s " + item + "[damage=" + damage + "]");
        for (int slot = 0; slot < 9; slot++) {
            if (player().method_31548().method_5438(slot).method_7919() == damage) {
                act("slot " + slot);
                return player().method_6047();
            }
        }
        throw new AssertionError("not given: " + item);
    }

    static List<class_332.Text> frame() {
        return Launcher.frame().texts;
    }

    static List<String> texts() {
        return frame().stream().map(class_332.Text::text).toList();
    }

    /** The first text drawn that starts with this prefix. */
    static class_332.Text text(String prefix) {
        return frame().stream().filter(t -> t.text().startsWith(prefix)).findFirst().orElseThrow(() -> new AssertionError("no text " + prefix));
    }

    static long sounds(String id) {
        // Counts over the player's whole sound list, so tests assert running totals.
        return player().sounds.stream().filter(id::equals).count();
    }
}
