package net.minecraft;

/** Stand-in for Minecraft's client command source. */
public class class_637 {
}
