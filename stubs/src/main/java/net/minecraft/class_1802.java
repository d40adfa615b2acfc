// Stand-in for Minecraft's class_1802 (Items): the few items the mod and the stand-in server use, by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1802 {
    private static final Map<String, class_1792> BY_ID = new HashMap<>();

    public static final class_1792 field_8377 = register("diamond_pickaxe", 1561, -1);
    public static final class_1792 field_8805 = register("diamond_helmet", 363, 39);
    public static final class_1792 field_8058 = register("diamond_chestplate", 528, 38);
    public static final class_1792 field_8348 = register("diamond_leggings", 495, 37);
    public static final class_1792 field_8285 = register("diamond_boots", 429, 36);

    static {
        register("netherite_pickaxe", 2031, -1);
        register("golden_pickaxe", 32, -1);
        register("iron_pickaxe", 250, -1);
        register("carved_pumpkin", 0, 39);
        register("stick", 0, -1);
    }

    private static class_1792 register(String id, int maxDamage, int armorSlot) {
        class_1792 item = new class_1792(id, maxDamage, armorSlot);
        BY_ID.put(id, item);
        return item;
    }

    /** The item with this id, with or without the "minecraft:" namespace; null when there is none. */
    public static class_1792 byId(String id) {
        return BY_ID.get(id.startsWith("minecraft:") ? id.substring(10) : id);
    }
}
