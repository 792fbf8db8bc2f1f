package net.minecraft;

/** Stand-in for Minecraft's operator block marker. */
public interface class_5552 {
}
