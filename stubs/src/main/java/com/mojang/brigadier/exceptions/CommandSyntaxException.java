package com.mojang.brigadier.exceptions;

/**
 * Stand-in for Brigadier's command error. Unchecked here, as the mod's command handlers call
 * methods that raise it without declaring it.
 */
public class CommandSyntaxException extends RuntimeException {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
