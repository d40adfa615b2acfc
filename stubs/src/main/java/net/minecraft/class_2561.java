// Stand-in for Minecraft's class_2561 (Text): a literal string, or a translation key looked up in the
// language the stand-in launcher loads from the lang files on the classpath (a missing key shows itself).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String literal;
    private final String key;

    private class_2561(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static class_2561 method_30163(String text) {
        return new class_2561(text == null ? "" : text, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key);
    }

    public String getString() {
        return key == null ? literal : LANGUAGE.getOrDefault(key, key);
    }
}
