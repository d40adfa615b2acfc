// Stand-in launcher: plays the host's part (Fabric Loader, Mixin and Minecraft) for the mods found through
// their fabric.mod.json on the classpath, and then takes typed actions, one a line, on standard input.
// Started with --datagen it runs the data-generation entrypoints instead.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_11909;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_7157;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public final class Launcher {
    public static class_310 client;
    public static class_332 lastFrame;
    private static double mouseX, mouseY;

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--datagen")) {
            for (FabricDataGenerator generator : datagen())
                for (FabricDataGenerator.Pack pack : generator.packs) System.out.println("[datagen] created pack of " + pack.name);
            return;
        }
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            try {
                act(line.trim());
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    /** Each fabric.mod.json on the classpath. */
    private static List<JsonObject> mods() throws Exception {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStream in = url.openStream()) {
                mods.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            }
        }
        return mods;
    }

    private static List<String> entrypoints(JsonObject mod, String kind) {
        List<String> classes = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(kind)) for (JsonElement e : entrypoints.getAsJsonArray(kind)) classes.add(e.getAsString());
        return classes;
    }

    /** Runs every fabric-datagen entrypoint with a generator of its own mod, and returns the generators. */
    public static List<FabricDataGenerator> datagen() throws Exception {
        List<FabricDataGenerator> generators = new ArrayList<>();
        for (JsonObject mod : mods()) {
            for (String entrypoint : entrypoints(mod, "fabric-datagen")) {
                FabricDataGenerator generator = new FabricDataGenerator(mod.get("id").getAsString());
                ((DataGeneratorEntrypoint) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeDataGenerator(generator);
                generators.add(generator);
            }
        }
        return generators;
    }

    /**
     * A new game: the language, the mixins, a client with a player, each client entrypoint, and the client
     * commands registered as on joining a world. Listeners and key bindings of an earlier start are dropped.
     */
    public static class_310 start() throws Exception {
        ClientTickEvents.END_CLIENT_TICK.clear();
        ClientCommandRegistrationCallback.EVENT.clear();
        KeyBindingHelper.REGISTERED.clear();
        Mixins.clear();
        List<JsonObject> mods = mods();
        // Only the minecraft namespace and each mod's id are read, while the game loads the
        // en_us.json of every namespace in its resources.
        language("minecraft");
        for (JsonObject mod : mods) {
            language(mod.get("id").getAsString());
            if (mod.has("mixins")) for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.apply(config.getAsString());
        }
        client = new class_310();
        client.field_1724 = new class_746();
        lastFrame = null;
        // Here the player exists before the client entrypoints run; Fabric Loader runs them while
        // the client is being constructed, before any player, and runs each mod's main entrypoints
        // first.
        for (JsonObject mod : mods) {
            for (String entrypoint : entrypoints(mod, "client")) {
                ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();
                System.out.println("[loader] started " + entrypoint);
            }
        }
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
        ClientCommandManager.setActiveDispatcher(dispatcher);
        return client;
    }

    private static void language(String namespace) throws Exception {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
                class_2561.LANGUAGE.put(e.getKey(), e.getValue().getAsString());
        }
    }

    /** One typed action, as README.md lists them. */
    public static void act(String line) {
        String[] w = line.trim().split(" +");
        class_746 player = client.field_1724;
        class_437 screen = client.field_1755;
        switch (w[0]) {
            case "key" -> {
                int code = w[1].toUpperCase().charAt(0);
                for (class_304 binding : KeyBindingHelper.REGISTERED) if (binding.code == code) binding.press();
                tick();
            }
            case "slot" -> {
                player.method_31548().selectedSlot = Integer.parseInt(w[1]);
                System.out.println("holding " + describe(player.method_6047()));
            }
            case "mine" -> System.out.println("mine: " + client.field_1761.method_2910(new class_2338(0, 64, 0), class_2350.field_11036) + ", holding " + describe(player.method_6047()));
            case "use" -> System.out.println("use: " + client.field_1761.method_2919(player, class_1268.field_5808) + ", holding " + describe(player.method_6047()));
            case "useon" -> System.out.println("useon: " + client.field_1761.method_2896(player, class_1268.field_5808, new class_3965(new class_2338(0, 64, 0), class_2350.field_11036)) + ", holding " + describe(player.method_6047()));
            case "frame" -> {
                frame();
                for (class_332.Text t : lastFrame.texts) System.out.println("text " + t.x() + "," + t.y() + " " + t.text());
            }
            case "click", "drag", "release", "scroll" -> {
                if (screen == null) {
                    System.out.println("no screen is open");
                    return;
                }
                double x = Double.parseDouble(w[1]), y = Double.parseDouble(w[2]);
                class_11909 click = new class_11909(x, y, 0);
                boolean taken = switch (w[0]) {
                    case "click" -> screen.method_25402(click, false);
                    case "drag" -> screen.method_25403(click, x - mouseX, y - mouseY);
                    case "release" -> screen.method_25406(click);
                    default -> screen.method_25401(x, y, 0, Double.parseDouble(w[3]));
                };
                mouseX = x;
                mouseY = y;
                System.out.println(w[0] + (taken ? " taken" : " not taken"));
            }
            case "esc" -> {
                if (screen != null) screen.method_25419();
            }
            case "wait" -> {
                try {
                    Thread.sleep(Long.parseLong(w[1]));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            case "screenshot" -> {
                if (lastFrame == null) frame();
                try {
                    ImageIO.write(lastFrame.image, "png", new File(w[1]));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                System.out.println("saved " + w[1]);
            }
            default -> {
                if (!line.startsWith("/")) {
                    System.out.println("unknown action: " + line);
                    return;
                }
                client.method_1562().method_45730(line.substring(1));
            }
        }
        if (client.field_1755 != screen) System.out.println("screen: " + (client.field_1755 == null ? "none" : client.field_1755.getClass().getSimpleName()));
    }

    private static void tick() {
        // Ticks run only after a key action, one each, while the game ticks twenty times a second
        // whether or not a key is pressed.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    /** Renders one frame: the in-game HUD, then the open screen on top. */
    public static class_332 frame() {
        class_332 context = new class_332(client.method_22683().method_4486(), client.method_22683().method_4502());
        client.field_1705.method_1753(context, new class_9779());
        if (client.field_1755 != null) client.field_1755.method_25394(context, (int) mouseX, (int) mouseY, 0);
        return lastFrame = context;
    }

    private static String describe(class_1799 stack) {
        if (stack.method_7960()) return "nothing";
        return stack.getItem().id + (stack.method_7963() ? " " + (stack.method_7936() - stack.method_7919()) + "/" + stack.method_7936() : "");
    }
}
