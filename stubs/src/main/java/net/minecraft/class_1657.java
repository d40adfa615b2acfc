// Stand-in for Minecraft's class_1657 (PlayerEntity), flattened with LivingEntity and Entity: an inventory,
// status effects, chat messages and sounds, the last two printed and kept.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1657 {
    public final List<String> messages = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    private final class_1661 inventory = new class_1661();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    /**
     * The overlay flag is ignored here; the game's client player shows an overlay message above
     * the hotbar instead of in chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.getString());
        System.out.println("[chat] " + message.getString());
    }

    public class_1799 method_6047() {
        return inventory.method_5438(inventory.selectedSlot);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : inventory.method_5438(class_1661.OFFHAND);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    /** A new effect of a type the player already has replaces it. */
    public void addStatusEffect(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        sounds.add(sound.id().toString());
        System.out.println("[sound] " + sound.id() + " volume " + volume + " pitch " + pitch);
    }
}
