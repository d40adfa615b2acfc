// Stand-in for Minecraft's class_1294 (StatusEffects): the 39 vanilla effects by id; those not named
// beneficial below count as harmful or neutral, both of which are not beneficial.
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1294 {
    private static final Map<String, class_6880<class_1291>> BY_ID = new HashMap<>();

    static {
        List<String> beneficial = Arrays.asList(("speed haste strength instant_health jump_boost regeneration resistance"
                + " fire_resistance water_breathing invisibility night_vision health_boost absorption saturation luck"
                + " slow_falling conduit_power dolphins_grace hero_of_the_village").split(" "));
        for (String id : ("speed slowness haste mining_fatigue strength instant_health instant_damage jump_boost nausea"
                + " regeneration resistance fire_resistance water_breathing invisibility blindness night_vision hunger"
                + " weakness poison wither health_boost absorption saturation glowing levitation luck unluck slow_falling"
                + " conduit_power dolphins_grace bad_omen hero_of_the_village darkness trial_omen raid_omen wind_charged"
                + " weaving oozing infested").split(" ")) {
            BY_ID.put(id, new class_6880<>(new class_1291(beneficial.contains(id)), new class_5321<>(class_2960.method_60655("minecraft", id))));
        }
    }

    /**
     * Only strength has a field here, while the game's class has one for every effect and no byId;
     * the game looks effects up through its registry.
     */
    public static final class_6880<class_1291> field_5910 = BY_ID.get("strength");

    /** The effect with this id, with or without the "minecraft:" namespace; null when there is none. */
    public static class_6880<class_1291> byId(String id) {
        return BY_ID.get(id.startsWith("minecraft:") ? id.substring(10) : id);
    }
}
