package net.minecraft;

/** Stand-in for Minecraft's sniffer egg block. */
public class class_8238 extends class_2248 {
    public class_8238(String name, class_2498 sounds) {
        super(name, sounds);
    }
}
