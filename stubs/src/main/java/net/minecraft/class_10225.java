package net.minecraft;

/** Stand-in for Minecraft's scheduled tick view; each overload queues its tick itself. */
public interface class_10225 {
    default void method_64310(class_2338 pos, class_2248 block, int delay) {
        scheduleTick(pos, block, delay);
    }

    /**
     * Drops priority, which Minecraft keeps with the scheduled tick.
     */
    default void method_64311(class_2338 pos, class_2248 block, int delay, class_1953 priority) {
        scheduleTick(pos, block, delay);
    }

    default void method_64312(class_2338 pos, class_3611 fluid, int delay) {
        scheduleTick(pos, fluid, delay);
    }

    default void method_64313(class_2338 pos, class_3611 fluid, int delay, class_1953 priority) {
        scheduleTick(pos, fluid, delay);
    }

    void scheduleTick(class_2338 pos, Object type, int delay);
}
