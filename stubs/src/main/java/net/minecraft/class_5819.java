package net.minecraft;

/** Stand-in for Minecraft's random source; the stand-in's ticks are not random, so it holds nothing. */
public class class_5819 {
}
