// Stand-in for Minecraft's class_2350 (Direction): only the upward face.
package net.minecraft;

public enum class_2350 { field_11036 }
