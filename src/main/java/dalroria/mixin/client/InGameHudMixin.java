/*
 * Adds sound and flashing durability warnings to each item render and then draws extra HUD panels.
 * renderDurabilitySoundsAndBlinks runs after each per-item render call. It finds the remaining
 * durability and compares it with the value stored under the same seed argument from the last call
 * to detect threshold crossings. The maps and the bell timestamp carry that state between frames.
 * renderCustomHUD passes the client's player to three HudRenderer methods once a player exists.
 */
package dalroria.mixin.client;

import dalroria.client.HudRenderer;
import dalroria.client.netClient;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_6880;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {
    /**
     * All three maps are keyed by the seed argument, so renders that share a seed also share
     * history.
     */
    private final Map<Integer, Long> lastPlayedSoundTime = new HashMap<>();
    private final Map<Integer, Integer> lastDurability = new HashMap<>();
    private final Map<Integer, Long> pulseStartTime = new HashMap<>();
    /**
     * A non-zero value means a second bell is still pending, and 0 means none is. It is shared by
     * every seed.
     */
    private long lastBellSoundTime = 0;

    private boolean isRelevantItem(class_1799 stack) {
        return !stack.method_7960() && stack.method_7963();
    }
    
    // Обертка для извлечения звука из записи реестра
    private class_3414 getSound(Object entry) {
        // A registry holder is unwrapped with comp_349. Anything else is cast directly, so an
        // object that is not a sound throws ClassCastException.
        if (entry instanceof class_6880<?> holder) {
            return (class_3414) holder.comp_349();
        }
        return (class_3414) entry;
    }

    @Inject(method = "method_1762", at = @At("RETURN"))
    private void renderDurabilitySoundsAndBlinks(class_332 context, int x, int y, class_9779 tickCounter, class_1657 player, class_1799 stack, int seed, CallbackInfo ci) {
        if (isRelevantItem(stack)) {
            int max = stack.method_7936();
            int current = max - stack.method_7919();
            // A stored value of -1, or a missing one, means there is no earlier reading. Every
            // crossing test below then fails, because -1 is below each threshold.
            int prevDurability = lastDurability.getOrDefault(seed, -1);
            long currentTime = System.currentTimeMillis();

            // This fires once when durability drops from above 10 to 10 or less, for example from
            // 11 to 10. It also arms the second bell even when sound is turned off.
            if (current <= 10 && prevDurability > 10) {
                lastBellSoundTime = currentTime;
                if (netClient.CONFIG.playWarningSound) player.method_5783(getSound(class_3417.field_17265), 1.0F, 1.0F);
            }
            // The second bell plays on the first render of any relevant item more than 200 ms
            // later, and then the timer is cleared.
            if (lastBellSoundTime > 0 && currentTime - lastBellSoundTime > 200) {
                if (netClient.CONFIG.playWarningSound) player.method_5783(getSound(class_3417.field_17265), 1.0F, 1.0F);
                lastBellSoundTime = 0;
            }

            // Any drop at 30 or below plays a sound, at most once per 1000 ms per seed.
            if (prevDurability != -1 && current < prevDurability && current <= 30) {
                long lastPlayed = lastPlayedSoundTime.getOrDefault(seed, 0L);
                if (currentTime - lastPlayed > 1000) {
                    if (netClient.CONFIG.playWarningSound) player.method_5783(getSound(class_3417.field_15015), 0.5F, 0.5F);
                    lastPlayedSoundTime.put(seed, currentTime);
                }
            }

            if (current == 3 && prevDurability > 3) {
                pulseStartTime.put(seed, currentTime);
            }

            if (current <= 3) {
                // Alpha follows a sine of time/100 ms, mapped from 0 to 180 with a period of about
                // 628 ms. At a sine of 0 it is 90. It is shifted into the top byte over red for a
                // 16x16 box at x,y.
                int alpha = (int) ((Math.sin(currentTime / 100.0) + 1.0) / 2.0 * 180);
                context.method_25294(x, y, x + 16, y + 16, (alpha << 24) | 0xFF0000);
            }

            lastDurability.put(seed, current);
        } else {
            // This resets the seed's history, so a relevant item rendered later does not count as
            // a crossing.
            lastDurability.put(seed, -1);
        }
    }

    @Inject(method = "method_1753", at = @At("TAIL"))
    private void renderCustomHUD(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // Nothing is drawn until a player exists.
        if (client.field_1724 == null) return;

        // Each call passes false as the final argument.
        HudRenderer.renderDurability(context, netClient.CONFIG, client.field_1724, false);
        HudRenderer.renderArmor(context, netClient.CONFIG, client.field_1724, false);
        HudRenderer.renderPotions(context, netClient.CONFIG, client.field_1724, false);
    }
}
