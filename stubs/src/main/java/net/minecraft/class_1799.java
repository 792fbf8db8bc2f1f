package net.minecraft;

/** Stand-in for Minecraft's item stack: one item, and the wear that mining put on it. */
public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);
    private final class_1792 item;
    private int damage;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 item() {
        return item;
    }

    public int damage() {
        return damage;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public boolean method_7960() {
        return item == null;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.damage = damage;
        return copy;
    }

    /** The debug stick edits blocks rather than mining them. */
    public boolean method_66334(class_2680 state, class_1937 world, class_2338 pos, class_1657 player) {
        return item != class_1802.field_8688;
    }

    public void method_7952(class_1937 world, class_2680 state, class_2338 pos, class_1657 player) {
        if (item != null) {
            // Any item wears here; Minecraft damages only items that take damage.
            damage++;
        }
    }

    @Override
    public String toString() {
        return item == null ? "empty" : damage > 0 ? item + " (wear " + damage + ")" : item.toString();
    }
}
