// Stand-in for Minecraft's class_1293 (StatusEffectInstance): an effect type, a duration in ticks and an
// amplifier.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private final int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int method_5584() {
        return duration;
    }

    public String method_5586() {
        return "effect.minecraft." + type.method_40230().get().method_29177().method_12832();
    }

    public class_6880<class_1291> method_5579() {
        return type;
    }
}
