// Stand-in for the game's server: it keeps every command it receives, carries out "give @s ITEM[damage=N]"
// and "effect give @s EFFECT [SECONDS|infinite] [AMPLIFIER]" on the player, and says that it does not know
// others.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_6880;

public class StandInServer {
    private static final Pattern GIVE = Pattern.compile("give @s ([\\w:]+)(?:\\[damage=(\\d+)])?");
    private static final Pattern EFFECT = Pattern.compile("effect give @s ([\\w:]+)(?: (\\d+|infinite))?(?: (\\d+))?");
    public final List<String> commands = new ArrayList<>();

    public void execute(String command, class_1657 player) {
        commands.add(command);
        System.out.println("[server] /" + command);
        Matcher give = GIVE.matcher(command.trim());
        Matcher effect = EFFECT.matcher(command.trim());
        // Only give and effect are carried out, and give takes no count and always gives one.
        if (give.matches()) {
            class_1792 item = class_1802.byId(give.group(1));
            if (item == null) {
                say(player, "§cUnknown item: " + give.group(1));
                return;
            }
            class_1799 stack = new class_1799(item);
            if (give.group(2) != null) stack.setDamage(Integer.parseInt(give.group(2)));
            // Messages call the player Player whatever its name.
            if (player.method_31548().insertStack(stack)) say(player, "Gave 1 [" + stack.method_7964().getString() + "] to Player");
            else say(player, "§cNo room for " + item.id);
        } else if (effect.matches()) {
            class_6880<class_1291> type = class_1294.byId(effect.group(1));
            if (type == null) {
                say(player, "§cUnknown effect: " + effect.group(1));
                return;
            }
            // An infinite effect's duration is -1.
            int ticks = effect.group(2) == null ? 30 * 20 : effect.group(2).equals("infinite") ? -1 : Integer.parseInt(effect.group(2)) * 20;
            int amplifier = effect.group(3) == null ? 0 : Integer.parseInt(effect.group(3));
            class_1293 instance = new class_1293(type, ticks, amplifier);
            player.addStatusEffect(instance);
            say(player, "Applied effect " + class_2561.method_43471(instance.method_5586()).getString() + " to Player");
        } else {
            say(player, "§cUnknown or incomplete command: " + command);
        }
    }

    private static void say(class_1657 player, String message) {
        player.method_7353(class_2561.method_30163(message), false);
    }
}
