// Stand-in for Mixin's part in the game: it reads the mixin configs that fabric.mod.json names, and the
// stand-in target methods call inject() at HEAD and at their end, which runs each @Inject handler of a
// mixin whose @Mixin names their class and whose method names them. Each target instance has its own
// instance of each mixin, so a mixin's fields keep their state per target, as when merged into it.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class Mixins {
    /** An @Inject handler of a mixin: the target methods it names and the points it injects at. */
    private record Handler(Class<?> mixin, Method method, List<String> targetMethods, List<String> points) { }

    private static final Map<Class<?>, List<Handler>> HANDLERS = new HashMap<>();
    private static final Map<Object, Map<Class<?>, Object>> INSTANCES = new WeakHashMap<>();

    private Mixins() {
    }

    public static void clear() {
        HANDLERS.clear();
        INSTANCES.clear();
    }

    /** Applies the "mixins" and "client" lists of the mixin config at this classpath resource. */
    public static void apply(String config) throws Exception {
        JsonObject json = JsonParser.parseReader(new InputStreamReader(resource(config), StandardCharsets.UTF_8)).getAsJsonObject();
        String pkg = json.get("package").getAsString();
        // Applies the "client" list always and ignores a "server" list, unlike Mixin, which
        // applies "client" only on the client and "server" only on a dedicated server.
        for (String list : new String[] {"mixins", "client"}) {
            if (!json.has(list)) continue;
            for (JsonElement name : json.getAsJsonArray(list)) {
                Class<?> mixin = Class.forName(pkg + "." + name.getAsString());
                for (Class<?> target : targets(mixin)) {
                    for (Method method : mixin.getDeclaredMethods()) {
                        Inject inject = method.getAnnotation(Inject.class);
                        if (inject == null) continue;
                        List<String> methods = Arrays.asList(inject.method());
                        if (Arrays.stream(target.getDeclaredMethods()).noneMatch(m -> methods.contains(m.getName())))
                            throw new IllegalStateException(mixin.getName() + "." + method.getName() + " finds no target in " + target.getName());
                        method.setAccessible(true);
                        List<String> points = Arrays.stream(inject.at()).map(At::value).toList();
                        HANDLERS.computeIfAbsent(target, t -> new ArrayList<>()).add(new Handler(mixin, method, methods, points));
                    }
                }
                System.out.println("[mixin] applied " + mixin.getName());
            }
        }
    }

    /** The classes in the mixin's @Mixin, which is kept only in the class file. */
    private static List<Class<?>> targets(Class<?> mixin) throws Exception {
        ClassNode node = new ClassNode();
        new ClassReader(resource(mixin.getName().replace('.', '/') + ".class").readAllBytes()).accept(node, ClassReader.SKIP_CODE);
        List<Class<?>> targets = new ArrayList<>();
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (!annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) continue;
            for (int i = 0; i < annotation.values.size(); i += 2) {
                if (!annotation.values.get(i).equals("value")) continue;
                for (Object type : (List<?>) annotation.values.get(i + 1)) targets.add(Class.forName(((Type) type).getClassName()));
            }
        }
        return targets;
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = Mixins.class.getClassLoader().getResourceAsStream(name);
        if (in == null) throw new IOException("not on the classpath: " + name);
        return in;
    }

    /**
     * Runs the handlers for this method of the target at HEAD (head true) or at RETURN and TAIL (head false),
     * with the method's arguments and the callback info. True when a handler cancelled.
     */
    public static boolean inject(Object target, String method, boolean head, CallbackInfo ci, Object... args) {
        for (Handler handler : HANDLERS.getOrDefault(target.getClass(), List.of())) {
            // Target methods match by name only, where Mixin also tells overloads apart by
            // descriptor.
            if (!handler.targetMethods().contains(method)) continue;
            for (String point : handler.points()) {
                // RETURN and TAIL both run once, when the target calls inject with head false,
                // whereas Mixin puts RETURN before every return and TAIL before the last.
                if (head != point.equals("HEAD") || !head && !point.equals("RETURN") && !point.equals("TAIL")) continue;
                // Every target argument is always passed, so a handler taking only the
                // CallbackInfo, which Mixin accepts, fails here.
                Object[] withInfo = Arrays.copyOf(args, args.length + 1);
                withInfo[args.length] = ci;
                try {
                    // The handler runs on a separate mixin instance, so this in a handler is not
                    // the target, unlike in a merged mixin.
                    handler.method().invoke(instance(target, handler.mixin()), withInfo);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("mixin handler " + handler.method(), e);
                }
            }
        }
        return ci.isCancelled();
    }

    private static Object instance(Object target, Class<?> mixin) throws ReflectiveOperationException {
        Map<Class<?>, Object> merged = INSTANCES.computeIfAbsent(target, t -> new HashMap<>());
        Object instance = merged.get(mixin);
        if (instance == null) {
            var constructor = mixin.getDeclaredConstructor();
            constructor.setAccessible(true);
            merged.put(mixin, instance = constructor.newInstance());
        }
        return instance;
    }
}
