// Stand-in for Minecraft's class_310 (MinecraftClient): one client with a 640x360 scaled window, a text
// renderer, the player, the open screen, the in-game HUD, the interaction manager and the network handler.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final class_329 field_1705 = new class_329();
    public final class_636 field_1761 = new class_636();
    private final class_1041 window = new class_1041(640, 360);
    private final class_634 networkHandler = new class_634();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Opens a screen (null closes the open one), giving it the client and the window's scaled size. */
    public void method_1507(class_437 screen) {
        // The old screen's removed() is not called here, though the game calls it before
        // switching.
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }
}
