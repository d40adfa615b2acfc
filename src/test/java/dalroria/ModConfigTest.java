/*
 * Tests ModConfig's file round trip, its fallback to defaults, and reset and copyFrom. Configs are
 * compared by their Gson JSON, so every serialised field is checked at once. changed() builds a
 * config that differs from the defaults in every instance field, so a field left out by save,
 * load, reset or copyFrom shows up as a mismatch.
 */
package dalroria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.google.gson.Gson;
import dalroria.client.ModConfig;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class ModConfigTest {
    private static final Gson GSON = new Gson();

    private static String json(ModConfig config) {
        return GSON.toJson(config);
    }

    /** Every settings field set to a value that is no default. */
    private static ModConfig changed() throws IllegalAccessException {
        ModConfig config = new ModConfig();
        // Reads the public instance fields by reflection, so new settings are covered without
        // edits; a field that is not int, float or boolean reaches getBoolean and throws
        // IllegalArgumentException.
        for (Field f : ModConfig.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            if (f.getType() == int.class) f.setInt(config, f.getInt(config) + 7);
            else if (f.getType() == float.class) f.setFloat(config, f.getFloat(config) + 0.5f);
            else f.setBoolean(config, !f.getBoolean(config));
        }
        return config;
    }

    @Test
    void loadsDefaultsWithoutAFileAndSavedValuesBack() throws Exception {
        Files.deleteIfExists(Play.CONFIG_FILE);
        assertEquals(json(new ModConfig()), json(ModConfig.load()));

        ModConfig saved = changed();
        saved.save();
        assertEquals(json(saved), json(ModConfig.load()));
    }

    @Test
    void anEmptyOrMalformedFileStartsWithDefaults() throws Exception {
        // writeString does not create the missing directory.
        Files.createDirectories(Play.CONFIG_FILE.getParent());
        for (String text : new String[] {"", "{ \"itemX\": 50, "}) {
            Files.writeString(Play.CONFIG_FILE, text);
            // Launcher.start, unlike Play.start, keeps the file for this start to read.
            Launcher.start();
            assertEquals(json(new ModConfig()), json(Play.config()), text);
        }
    }

    @Test
    void blackPotionBackgroundsLoadAsTheirDefaults() throws Exception {
        ModConfig saved = new ModConfig();
        saved.potionBgGood = 0;
        saved.potionBgBad = 0;
        saved.potionBgColor = 0x123456;
        saved.save();
        ModConfig loaded = ModConfig.load();
        assertEquals(ModConfig.DEFAULT_POTION_BG_GOOD, loaded.potionBgGood);
        assertEquals(ModConfig.DEFAULT_POTION_BG_BAD, loaded.potionBgBad);
        // A 0 in the Good and Bad backgrounds loads as their defaults, while potionBgColor's
        // 0x123456 comes back as saved.
        assertEquals(0x123456, loaded.potionBgColor);
    }

    @Test
    void resetAndCopyFromCoverEveryField() throws Exception {
        ModConfig config = changed();
        assertNotEquals(json(new ModConfig()), json(config));
        config.reset();
        assertEquals(json(new ModConfig()), json(config));

        // changed() starts from fresh defaults each time, so a second call gives equal values.
        config.copyFrom(changed());
        assertEquals(json(changed()), json(config));
    }
}
