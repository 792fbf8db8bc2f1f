package net.minecraft;

import java.util.Arrays;

/** Stand-in for Minecraft's player inventory: the nine hotbar slots and the selected one. */
public class class_1661 {
    /**
     * Only the nine hotbar slots exist; Minecraft's inventory also has main, armour and offhand
     * slots.
     */
    private final class_1799[] hotbar = new class_1799[9];
    private int selectedSlot;
    private int changeCount;

    public class_1661() {
        Arrays.fill(hotbar, class_1799.EMPTY);
    }

    public class_1799 method_5438(int slot) {
        return hotbar[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        hotbar[slot] = stack;
    }

    public void method_5431() {
        changeCount++;
    }

    public class_3244.SlotUpdate method_61497(int slot) {
        return new class_3244.SlotUpdate(slot, hotbar[slot].method_7972());
    }

    public void method_61496(int slot) {
        selectedSlot = slot;
    }

    public int method_67532() {
        return selectedSlot;
    }

    @Override
    public String toString() {
        return Arrays.toString(hotbar);
    }
}
