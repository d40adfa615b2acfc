// Stand-in for Minecraft's class_7157 (CommandRegistryAccess): handed to command registration, read by nothing here.
package net.minecraft;

public class class_7157 {
}
