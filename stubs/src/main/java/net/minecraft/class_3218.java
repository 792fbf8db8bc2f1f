/*
 * Every position from positions() gets a random tick on each world tick, unlike Minecraft, which
 * picks a few random blocks per chunk section.
 */
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's server world. Each tick runs the scheduled ticks that are due, then
 * gives every non-air block a random tick. Its saved data lives in the world folder.
 */
public class class_3218 extends class_1937 {
    private final class_26 persistentStates;
    private final List<Tick> scheduled = new ArrayList<>();
    private final class_5819 random = new class_5819();
    public final List<class_1799> drops = new ArrayList<>();
    private long time;

    public class_3218(Path folder) {
        persistentStates = new class_26(folder.resolve("data"));
    }

    public class_26 method_17983() {
        return persistentStates;
    }

    @Override
    public void scheduleTick(class_2338 pos, Object type, int delay) {
        scheduled.add(new Tick(pos, type, time + delay));
    }

    public List<Tick> scheduledTicks() {
        return List.copyOf(scheduled);
    }

    public long scheduledTicksAt(class_2338 pos) {
        return scheduled.stream().filter(tick -> tick.pos().equals(pos)).count();
    }

    public void tick() {
        time++;
        for (Tick tick : scheduledTicks()) {
            if (tick.due() <= time) {
                scheduled.remove(tick);
                class_2680 state = method_8320(tick.pos());
                if (state.method_26204() == tick.type()) {
                    state.method_26192(this, tick.pos(), random);
                }
            }
        }
        for (class_2338 pos : positions()) {
            method_8320(pos).method_26199(this, pos, random);
        }
    }

    public record Tick(class_2338 pos, Object type, long due) {
    }
}
