// Stand-in for Minecraft's class_746 (ClientPlayerEntity): the client's own player.
package net.minecraft;

public class class_746 extends class_1657 {
}
