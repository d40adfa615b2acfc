// Stand-in for Minecraft's class_636 (ClientPlayerInteractionManager): attacking a block, using the held
// item and using it on a block each cost a damageable held item 1 durability; using armor puts it on. The
// mixin injections at HEAD run first and may cancel.
package net.minecraft;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import standin.Mixins;

public class class_636 {
    public boolean method_2910(class_2338 pos, class_2350 direction) {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("method_2910", true);
        if (Mixins.inject(this, "method_2910", true, cir, pos, direction)) return cir.getReturnValue();
        spend(class_310.method_1551().field_1724.method_6047());
        return true;
    }

    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        CallbackInfoReturnable<class_1269> cir = new CallbackInfoReturnable<>("method_2919", true);
        if (Mixins.inject(this, "method_2919", true, cir, player, hand)) return cir.getReturnValue();
        class_1799 stack = player.method_5998(hand);
        class_1661 inventory = player.method_31548();
        if (!stack.method_7960() && stack.getItem().armorSlot >= 0) {
            int slot = hand == class_1268.field_5808 ? inventory.selectedSlot : class_1661.OFFHAND;
            inventory.setStack(slot, inventory.method_5438(stack.getItem().armorSlot));
            inventory.setStack(stack.getItem().armorSlot, stack);
            return class_1269.field_5812;
        }
        return spend(stack) ? class_1269.field_5812 : class_1269.field_5811;
    }

    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hitResult) {
        CallbackInfoReturnable<class_1269> cir = new CallbackInfoReturnable<>("method_2896", true);
        if (Mixins.inject(this, "method_2896", true, cir, player, hand, hitResult)) return cir.getReturnValue();
        return spend(player.method_5998(hand)) ? class_1269.field_5812 : class_1269.field_5811;
    }

    /**
     * Each attack and use here costs 1 durability; in the game an item loses durability only as
     * its own behaviour says, such as when a pickaxe breaks a block.
     */
    private static boolean spend(class_1799 stack) {
        if (stack.method_7960() || !stack.method_7963()) return false;
        stack.setDamage(stack.method_7919() + 1);
        return true;
    }
}
