// Stand-in for Minecraft's class_1799 (ItemStack): one item and its damage. A stack whose damage reaches
// the max damage breaks and is empty from then on.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);

    private final class_1792 item;
    private int damage;
    private boolean broken;

    public class_1799(class_1935 item) {
        this.item = item == null ? null : item.method_8389();
    }

    public class_1792 getItem() {
        return item;
    }

    public boolean method_7960() {
        return item == null || broken;
    }

    public boolean method_7963() {
        return item != null && item.maxDamage > 0;
    }

    public int method_7936() {
        return item == null ? 0 : item.maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    /**
     * The game clamps the damage to the range 0 to max and breaks a stack only through damage(),
     * not here.
     */
    public void setDamage(int damage) {
        this.damage = damage;
        if (method_7963() && damage >= item.maxDamage) broken = true;
    }

    public class_2561 method_7964() {
        return class_2561.method_43471("item.minecraft." + (item == null ? "air" : item.id));
    }
}
