package com.mojang.brigadier.context;

/** Stand-in for Brigadier's command context: the source a command runs for. */
public record CommandContext<S>(S getSource) {
}
