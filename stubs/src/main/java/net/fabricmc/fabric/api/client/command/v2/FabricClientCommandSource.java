// Stand-in for Fabric API's FabricClientCommandSource: the source of a client command, read by nothing here.
package net.fabricmc.fabric.api.client.command.v2;

public interface FabricClientCommandSource {
}
