// Stand-in for Minecraft's class_1792 (Item): an id, a max damage (0: no durability) and, for armor, the
// inventory slot it is worn in (-1 otherwise).
package net.minecraft;

public class class_1792 implements class_1935 {
    public final String id;
    public final int maxDamage;
    public final int armorSlot;

    public class_1792(String id, int maxDamage, int armorSlot) {
        this.id = id;
        this.maxDamage = maxDamage;
        this.armorSlot = armorSlot;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }
}
