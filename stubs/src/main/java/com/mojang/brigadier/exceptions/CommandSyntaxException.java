// Stand-in for Brigadier's CommandSyntaxException: a command that does not parse; unknownCommand is true
// when its first word names no registered command.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public final boolean unknownCommand;

    public CommandSyntaxException(String message, boolean unknownCommand) {
        super(message);
        this.unknownCommand = unknownCommand;
    }
}
