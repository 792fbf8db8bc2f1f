package net.minecraft;

/** Stand-in for Minecraft's fertilizable marker, which crops carry. */
public interface class_2256 {
}
