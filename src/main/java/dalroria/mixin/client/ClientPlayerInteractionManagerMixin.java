/*
 * Stops three client actions before their bodies run when the affected stack is nearly used up and
 * safe mode is on. Each injection reads a stack, asks isCritical, and if it is critical sets a
 * return value; on a cancellable HEAD injection this cancels the target method. Otherwise the
 * target runs unchanged.
 */
package dalroria.mixin.client;

import dalroria.client.netClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public class ClientPlayerInteractionManagerMixin {
    /**
     * Critical means safeMode is set, the stack is not empty, method_7963 is true, and method_7936
     * minus method_7919 is at most 1. For example, 250 and 249 give 1, so it is critical, while
     * 250 and 248 give 2, so it passes. safeMode is tested first, so when it is off no stack
     * methods are called.
     */
    private boolean isCritical(class_1799 stack) {
        return netClient.CONFIG.safeMode
            && !stack.method_7960()
            && stack.method_7963()
            && (stack.method_7936() - stack.method_7919() <= 1);
    }

    @Inject(method = "method_2910", at = @At("HEAD"), cancellable = true)
    private void preventMining(class_2338 pos, class_2350 direction, CallbackInfoReturnable<Boolean> cir) {
        // This stack comes from field_1724 of the method_1551 instance, not from the target's own
        // arguments.
        class_1799 stack = class_310.method_1551().field_1724.method_6047();
        if (isCritical(stack)) {
            // Returning false at HEAD skips the whole target method.
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_2919", at = @At("HEAD"), cancellable = true)
    private void preventItemUse(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1799 stack = player.method_5998(hand);
        if (isCritical(stack)) {
            // field_5814 stands in for the target's result, so the target's body does not run for
            // this hand.
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    @Inject(method = "method_2896", at = @At("HEAD"), cancellable = true)
    private void preventBlockInteract(class_746 player, class_1268 hand, class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
        class_1799 stack = player.method_5998(hand);
        // This check is the same as in preventItemUse, applied to block interaction.
        if (isCritical(stack)) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }
}
