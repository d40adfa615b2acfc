// Stand-in for Brigadier's CommandDispatcher: parses a command into words and walks the registered tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /**
     * Returns the builder; Brigadier returns the built LiteralCommandNode.
     */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.trim().split(" +");
        if (!root.children.containsKey(words[0])) throw new CommandSyntaxException("Unknown command: " + words[0], true);
        LiteralArgumentBuilder<S> node = root;
        // Only literal words are walked; Brigadier also parses arguments.
        for (String word : words) {
            node = node.children.get(word);
            if (node == null) throw new CommandSyntaxException("Incorrect argument for command: " + word, false);
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input, false);
        return node.command.run(new CommandContext<>(source));
    }
}
