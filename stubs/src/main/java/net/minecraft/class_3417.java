// Stand-in for Minecraft's class_3417 (SoundEvents): the two sounds the mod plays; the second is held in a
// registry entry, as in the game.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_17265 = new class_3414(class_2960.method_60655("minecraft", "block.bell.use"));
    public static final class_6880<class_3414> field_15015 = new class_6880<>(
            new class_3414(class_2960.method_60655("minecraft", "ui.button.click")),
            new class_5321<>(class_2960.method_60655("minecraft", "ui.button.click")));
}
