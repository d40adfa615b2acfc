// Stand-in for Minecraft's class_3965 (BlockHitResult): the block a use-on-block aims at.
package net.minecraft;

public record class_3965(class_2338 pos, class_2350 side) {
}
