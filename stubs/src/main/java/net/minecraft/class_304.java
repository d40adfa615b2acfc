// Stand-in for Minecraft's class_304 (KeyBinding): a key code and the presses not yet taken.
package net.minecraft;

public class class_304 {
    public final int code;
    private int timesPressed;

    /**
     * Only the code is kept; the id, type and category are ignored.
     */
    public class_304(String id, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
    }

    public void press() {
        timesPressed++;
    }

    /** True once for each press, until every press is taken. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** Stand-in for KeyBinding.Category: a category by its identifier. */
    public record class_11900(class_2960 comp_4879) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
