// Stand-in for Minecraft's class_11909 (Click): the pointer in scaled pixels and the button, with the mouse
// input record flattened to its button number.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, int comp_4800) {
    public int method_74245() {
        return comp_4800;
    }
}
