package net.minecraft;

/** Stand-in for Minecraft's fluid. */
public record class_3611(String name) {
}
