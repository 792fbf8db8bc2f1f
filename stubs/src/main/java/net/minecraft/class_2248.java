package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's block. A block that grows raises one number property on each random
 * and scheduled tick, up to its maximum.
 */
public class class_2248 extends class_4970 {
    private final Map<Object, Object> properties = new LinkedHashMap<>();
    private String growth;
    private int maxGrowth;

    public class_2248(String name, class_2498 sounds) {
        super(name, sounds);
    }

    public class_2248 replaceable() {
        replaceable = true;
        return this;
    }

    public class_2248 fluid(class_3611 fluid) {
        this.fluid = fluid;
        return this;
    }

    public class_2248 property(Object property, Object defaultValue) {
        properties.put(property, defaultValue);
        return this;
    }

    public class_2248 grows(String property, int max) {
        growth = property;
        maxGrowth = max;
        return property(property, 0);
    }

    public class_2680 method_9564() {
        return new class_2680(this, properties);
    }

    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    /** Drops the block's item, with no block entity or tool that changes it here. */
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
        if (world instanceof class_3218 serverWorld && class_1802.BY_NAME.get(toString()) != null) {
            serverWorld.drops.add(new class_1799(class_1802.BY_NAME.get(toString())));
        }
    }

    @Override
    protected void randomTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Every random tick grows the block one step, without the light and chance checks of
        // Minecraft's crops.
        grow(state, world, pos);
    }

    @Override
    protected void scheduledTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        super.scheduledTick(state, world, pos, random);
        // Scheduled ticks grow it too, which Minecraft's crops do not do.
        if (world.method_8320(pos).equals(state)) {
            grow(state, world, pos);
        }
    }

    private void grow(class_2680 state, class_3218 world, class_2338 pos) {
        if (growth != null && (int) state.get(growth) < maxGrowth) {
            world.method_8652(pos, state.method_11657(growth, (int) state.get(growth) + 1), 2);
        }
    }
}
