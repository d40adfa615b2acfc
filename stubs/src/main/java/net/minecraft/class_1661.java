// Stand-in for Minecraft's class_1661 (PlayerInventory): slots 0-8 hotbar, 9-35 main, 36 feet, 37 legs,
// 38 chest, 39 head, 40 offhand, and the selected hotbar slot.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public static final int OFFHAND = 40;
    public int selectedSlot;
    private final class_1799[] stacks = new class_1799[41];

    public class_1661() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    /** Puts the stack in the first empty slot of the hotbar or main inventory; false when all are full. */
    public boolean insertStack(class_1799 stack) {
        for (int slot = 0; slot < 36; slot++) {
            if (stacks[slot].method_7960()) {
                stacks[slot] = stack;
                return true;
            }
        }
        return false;
    }
}
