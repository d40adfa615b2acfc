// Stand-in for Minecraft's class_634 (ClientPlayNetworkHandler): a chat command first goes to the client
// commands, as Fabric API's client command support does, and otherwise to the stand-in server.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import standin.StandInServer;

public class class_634 {
    public final StandInServer server = new StandInServer();

    /** Sends a command, written without its '/'. */
    public void method_45730(String command) {
        CommandDispatcher<FabricClientCommandSource> dispatcher = ClientCommandManager.getActiveDispatcher();
        if (dispatcher != null) {
            try {
                dispatcher.execute(command, new FabricClientCommandSource() { });
                return;
            } catch (CommandSyntaxException e) {
                if (!e.unknownCommand) {
                    class_310.method_1551().field_1724.method_7353(class_2561.method_30163("§c" + e.getMessage()), false);
                    return;
                }
            }
        }
        server.execute(command, class_310.method_1551().field_1724);
    }
}
