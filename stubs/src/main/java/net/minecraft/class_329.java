// Stand-in for Minecraft's class_329 (InGameHud): draws the hotbar slot by slot through method_1762 (seeds
// 1-9 for slots 0-8, then 10 for a non-empty offhand) and runs the mixin injections at the points they name.
package net.minecraft;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import standin.Mixins;

public class class_329 {
    public void method_1753(class_332 context, class_9779 tickCounter) {
        CallbackInfo ci = new CallbackInfo("method_1753", true);
        if (Mixins.inject(this, "method_1753", true, ci, context, tickCounter)) return;
        // Only the hotbar is drawn; the game's HUD also draws the crosshair, health, chat and
        // more.
        class_1657 player = class_310.method_1551().field_1724;
        if (player != null) {
            int x = context.width / 2 - 91, y = context.height - 22;
            context.method_25294(x, y, x + 182, y + 22, 0x88000000);
            int selected = x + player.method_31548().selectedSlot * 20;
            context.method_25294(selected, y, selected + 22, y + 22, 0x44FFFFFF);
            int seed = 1;
            for (int slot = 0; slot < 9; slot++) {
                method_1762(context, x + 3 + slot * 20, y + 3, tickCounter, player, player.method_31548().method_5438(slot), seed++);
            }
            class_1799 offhand = player.method_31548().method_5438(class_1661.OFFHAND);
            if (!offhand.method_7960()) method_1762(context, x - 26, y + 3, tickCounter, player, offhand, seed);
        }
        Mixins.inject(this, "method_1753", false, ci, context, tickCounter);
    }

    private void method_1762(class_332 context, int x, int y, class_9779 tickCounter, class_1657 player, class_1799 stack, int seed) {
        CallbackInfo ci = new CallbackInfo("method_1762", true);
        if (Mixins.inject(this, "method_1762", true, ci, context, x, y, tickCounter, player, stack, seed)) return;
        if (!stack.method_7960()) context.method_51427(stack, x, y);
        Mixins.inject(this, "method_1762", false, ci, context, x, y, tickCounter, player, stack, seed);
    }
}
