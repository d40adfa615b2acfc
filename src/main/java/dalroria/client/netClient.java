/*
 * Runs at client start-up. It loads the config into the static CONFIG and registers the U key in
 * the mod's category, which is checked at the end of each client tick to open the editor. It also
 * registers a client-side /dalroria test command.
 */
package dalroria.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class netClient implements ClientModInitializer {
    /**
     * Null until onInitializeClient runs. The same instance is handed to every HudEditorScreen, so
     * changes made there show up wherever CONFIG is read.
     */
    public static ModConfig CONFIG;
    public static final class_304.class_11900 MOD_CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655("dalroria", "main"));
    private static class_304 editorKey;

    @Override
    public void onInitializeClient() {
        CONFIG = ModConfig.load();

        editorKey = KeyBindingHelper.registerKeyBinding(new class_304("key.dalroria.editor", class_3675.class_307.field_1668, GLFW.GLFW_KEY_U, MOD_CATEGORY));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (editorKey.method_1436()) client.method_1507(new HudEditorScreen(CONFIG));
        });

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(ClientCommandManager.literal("dalroria").then(ClientCommandManager.literal("test").executes(context -> {
                    class_310 client = class_310.method_1551();
                    // field_1724 is checked before use. The command returns 0 when it is null and
                    // 1 after sending the three give commands for damaged sample pickaxes.
                    if (client.field_1724 != null) {
                        client.field_1724.method_7353(class_2561.method_30163("§6[DalroRia] §7Requesting test items..."), false);
                        client.method_1562().method_45730("give @s netherite_pickaxe[damage=2001]");
                        client.method_1562().method_45730("give @s diamond_pickaxe[damage=1531]");
                        client.method_1562().method_45730("give @s golden_pickaxe[damage=2]");
                        return 1;
                    }
                    return 0;
                })))
        );
    }
}
