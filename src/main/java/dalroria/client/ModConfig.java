/*
 * Holds every HUD setting as public mutable fields whose defaults are set in their initializers.
 * One static Gson reads and writes them as JSON. load returns a new instance; save writes the
 * current instance over the same file. reset and copyFrom change the instance in place, so any
 * code holding a reference to it sees the new values.
 */
package dalroria.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Plain settings holder that Gson serializes to dalroria.json in the Fabric config directory.
 * Every field added here must also be set in reset and copied in copyFrom, or it keeps its old
 * value there.
 */
@Environment(EnvType.CLIENT)
public class ModConfig {
    /**
     * Pretty printing writes one field per line. The static fields are not serialized.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class initializes, so FabricLoader must already be usable at that
     * point.
     */
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "dalroria.json");

    // Default Color Constants
    public static final int DEFAULT_COLOR_GOOD = 0x00FF00;
    /**
     * Default colors are 0xRRGGBB with no alpha byte. HudRenderer ORs the configured alpha in when
     * drawing.
     */
    public static final int DEFAULT_COLOR_MEDIUM = 0xFFFF00;
    public static final int DEFAULT_COLOR_LOW = 0xFFAA00;
    public static final int DEFAULT_COLOR_BAD = 0xFF0000;
    public static final int DEFAULT_ARMOR_TEXT_COLOR = 0xFFFFFF;
    public static final int DEFAULT_DURABILITY_BG_COLOR = 0x000000;
    public static final int DEFAULT_ARMOR_BG_COLOR = 0x000000;
    public static final int DEFAULT_POTION_BG_GOOD = 0x004400;
    public static final int DEFAULT_POTION_BG_BAD = 0x440000;

    /**
     * A Y of -1 is a special value. HudRenderer then places the item panel at method_4502() minus
     * 60, and the stacked armor panel at minus 150.
     */
    public int itemX = 10, itemY = -1;
    public float itemScale = 1.0f;

    /**
     * armorX, armorY and armorScale are used only when singleArmorStatus is false.
     */
    public int armorX = 10, armorY = -1;
    public float armorScale = 1.0f;

    /**
     * The per-piece defaults step down by 22, which is ARMOR_H plus PADDING. They are used only
     * when singleArmorStatus is true.
     */
    public int helmetX = 10, helmetY = 10;
    public int chestplateX = 10, chestplateY = 32;
    public int leggingsX = 10, leggingsY = 54;
    public int bootsX = 10, bootsY = 76;

    public float helmetScale = 1.0f;
    public float chestplateScale = 1.0f;
    public float leggingsScale = 1.0f;
    public float bootsScale = 1.0f;

    public int potionX = 10, potionY = 150;
    public float potionScale = 1.0f;

    /**
     * When showPotions is false, renderPotions returns before drawing anything.
     */
    public boolean showPotions = true;
    public boolean showHelmet = true;
    public boolean showChestplate = true;
    public boolean showLeggings = true;
    public boolean showBoots = true;
    public boolean singleArmorStatus = true;
    public boolean safeMode = true;
    public boolean playWarningSound = true;
    public boolean showRawValues = false;
    public boolean showEnchantments = true;
    public boolean showItemName = true;
    public boolean smoothAnimations = true;
    /**
     * An unscaled row step for stacked armor, multiplied by the armor scale before it is applied.
     */
    public int armorSpacing = 24;

    public boolean pulseEnabled = true;
    /**
     * When set, HudRenderer skips items above 90% unless previewing.
     */
    public boolean smartVisibility = false;
    public boolean showProgressBars = true;
    public boolean backgroundGlow = true;

    public int durAlpha = 100;     // Durability text alpha (0-100)
    public int durBgAlpha = 50;    // Durability background alpha (0-100)
    public int helmAlpha = 100;   // Helmet text alpha (0-100)
    public int chestAlpha = 100;  // Chestplate text alpha (0-100)
    public int legAlpha = 100;    // Leggings text alpha (0-100)
    public int bootAlpha = 100;   // Boots text alpha (0-100)
    public int armorBgAlpha = 50;  // Armor background alpha (0-100)
    public int potionAlpha = 100;  // Potion text alpha (0-100)
    public int potionBgAlpha = 50; // Potion background alpha (0-100)

    public int colorGood = DEFAULT_COLOR_GOOD;
    public int colorMedium = DEFAULT_COLOR_MEDIUM;
    public int colorLow = DEFAULT_COLOR_LOW;
    public int colorBad = DEFAULT_COLOR_BAD;
    /**
     * Percent thresholds compared with strict greater-than in getDynamicColor, expected in
     * descending order. pulseEnabled also uses thresholdLow as the point at and below which panels
     * pulse.
     */
    public int thresholdGood = 50;
    public int thresholdMedium = 20;
    public int thresholdLow = 10;
    public int armorTextColor = DEFAULT_ARMOR_TEXT_COLOR;
    public int durabilityBgColor = DEFAULT_DURABILITY_BG_COLOR;
    public int armorBgColor = DEFAULT_ARMOR_BG_COLOR;
    public int potionBgColor = 0x000000;
    /**
     * load turns a stored 0 here back into the default, so pure black cannot persist as a potion
     * background across a reload.
     */
    public int potionBgGood = DEFAULT_POTION_BG_GOOD;
    public int potionBgBad = DEFAULT_POTION_BG_BAD;

    /**
     * A missing, empty or malformed file, or an IOException, yields defaults; the exception is only
     * printed.
     */
    public static ModConfig load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                // Gson builds the object through the implicit no-arg constructor, so keys missing
                // from the file keep their initializer defaults.
                ModConfig cfg = GSON.fromJson(reader, ModConfig.class);
                // Gson returns null for a file with no JSON content.
                if (cfg == null) return new ModConfig();
                if (cfg.potionBgGood == 0) cfg.potionBgGood = DEFAULT_POTION_BG_GOOD;
                if (cfg.potionBgBad == 0) cfg.potionBgBad = DEFAULT_POTION_BG_BAD;
                return cfg;
            } catch (IOException | JsonParseException e) {
                // The file on disk is left as it was until the next save overwrites it.
                e.printStackTrace();
            }
        }
        return new ModConfig();
    }

    /**
     * Writes every public field over the whole file. A failed write is only printed, and the
     * in-memory values stay in effect.
     */
    public void save() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * These literals repeat the field initializers, so changing a default means editing both
     * places.
     */
    public void reset() {
        itemX = 10; itemY = -1; itemScale = 1.0f;
        armorX = 10; armorY = -1; armorScale = 1.0f;
        helmetX = 10; helmetY = 10;
        chestplateX = 10; chestplateY = 32;
        leggingsX = 10; leggingsY = 54;
        bootsX = 10; bootsY = 76;
        helmetScale = 1.0f; chestplateScale = 1.0f; leggingsScale = 1.0f; bootsScale = 1.0f;
        potionX = 10; potionY = 150; potionScale = 1.0f;
        showPotions = true; showHelmet = true; showChestplate = true; showLeggings = true; showBoots = true;
        singleArmorStatus = true; safeMode = true; playWarningSound = true; showRawValues = false;
        showEnchantments = true; showItemName = true; smoothAnimations = true; armorSpacing = 24;
        pulseEnabled = true; smartVisibility = false; showProgressBars = true; backgroundGlow = true;
        durAlpha = 100; durBgAlpha = 50;
        helmAlpha = 100; chestAlpha = 100; legAlpha = 100; bootAlpha = 100; armorBgAlpha = 50;
        potionAlpha = 100; potionBgAlpha = 50;
        colorGood = DEFAULT_COLOR_GOOD;
        colorMedium = DEFAULT_COLOR_MEDIUM;
        colorLow = DEFAULT_COLOR_LOW;
        colorBad = DEFAULT_COLOR_BAD;
        thresholdGood = 50; thresholdMedium = 20; thresholdLow = 10;
        armorTextColor = DEFAULT_ARMOR_TEXT_COLOR;
        durabilityBgColor = DEFAULT_DURABILITY_BG_COLOR;
        armorBgColor = DEFAULT_ARMOR_BG_COLOR;
        potionBgColor = 0x000000;
        potionBgGood = DEFAULT_POTION_BG_GOOD;
        potionBgBad = DEFAULT_POTION_BG_BAD;
    }

    /**
     * other must be non-null. Every field is a primitive, so later changes to other do not affect
     * this instance.
     */
    public void copyFrom(ModConfig other) {
        this.itemX = other.itemX; this.itemY = other.itemY; this.itemScale = other.itemScale;
        this.armorX = other.armorX; this.armorY = other.armorY; this.armorScale = other.armorScale;
        this.helmetX = other.helmetX; this.helmetY = other.helmetY; this.helmetScale = other.helmetScale;
        this.chestplateX = other.chestplateX; this.chestplateY = other.chestplateY; this.chestplateScale = other.chestplateScale;
        this.leggingsX = other.leggingsX; this.leggingsY = other.leggingsY; this.leggingsScale = other.leggingsScale;
        this.bootsX = other.bootsX; this.bootsY = other.bootsY; this.bootsScale = other.bootsScale;
        this.potionX = other.potionX; this.potionY = other.potionY; this.potionScale = other.potionScale;
        this.showPotions = other.showPotions; this.showHelmet = other.showHelmet;
        this.showChestplate = other.showChestplate; this.showLeggings = other.showLeggings;
        this.showBoots = other.showBoots; this.singleArmorStatus = other.singleArmorStatus;
        this.safeMode = other.safeMode; this.playWarningSound = other.playWarningSound; this.showRawValues = other.showRawValues;
        this.showEnchantments = other.showEnchantments; this.showItemName = other.showItemName;
        this.smoothAnimations = other.smoothAnimations; this.armorSpacing = other.armorSpacing;
        this.pulseEnabled = other.pulseEnabled; this.smartVisibility = other.smartVisibility;
        this.showProgressBars = other.showProgressBars; this.backgroundGlow = other.backgroundGlow;
        this.durAlpha = other.durAlpha; this.durBgAlpha = other.durBgAlpha;
        this.helmAlpha = other.helmAlpha; this.chestAlpha = other.chestAlpha; this.legAlpha = other.legAlpha;
        this.bootAlpha = other.bootAlpha; this.armorBgAlpha = other.armorBgAlpha;
        this.potionAlpha = other.potionAlpha; this.potionBgAlpha = other.potionBgAlpha;
        this.colorGood = other.colorGood; this.colorMedium = other.colorMedium;
        this.colorLow = other.colorLow; this.colorBad = other.colorBad;
        this.thresholdGood = other.thresholdGood; this.thresholdMedium = other.thresholdMedium; this.thresholdLow = other.thresholdLow;
        this.armorTextColor = other.armorTextColor;
        this.durabilityBgColor = other.durabilityBgColor; this.armorBgColor = other.armorBgColor; this.potionBgColor = other.potionBgColor;
        this.potionBgGood = other.potionBgGood; this.potionBgBad = other.potionBgBad;
    }
}
