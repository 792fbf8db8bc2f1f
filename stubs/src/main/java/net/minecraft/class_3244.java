package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's server play network handler: the packets sent to the player, in order. */
public class class_3244 {
    public final List<Object> sent = new ArrayList<>();

    public void method_14364(Object packet) {
        sent.add(packet);
    }

    /** The packet that sends one inventory slot's contents. */
    public record SlotUpdate(int slot, class_1799 stack) {
    }

    /** The packet that sends the player's abilities. */
    public record Abilities(float flySpeed) {
    }
}
