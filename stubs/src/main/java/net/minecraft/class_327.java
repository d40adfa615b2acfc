// Stand-in for Minecraft's class_327 (TextRenderer): a monospaced font, 6 pixels a character and 9 high;
// a '§' formatting code takes no room.
package net.minecraft;

public class class_327 {
    public static final int CHAR_WIDTH = 6;

    public int method_1727(String text) {
        return strip(text).length() * CHAR_WIDTH;
    }

    public static String strip(String text) {
        return text.replaceAll("§.?", "");
    }
}
