// Stand-in for Minecraft's class_9779 (RenderTickCounter): handed to the HUD, read by nothing here.
package net.minecraft;

public class class_9779 {
}
