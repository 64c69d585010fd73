// Stand-in for Minecraft 1.19.2 (not Minecraft's code): runs a mob's goals in priority order.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<Entry> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    /** A usable goal is started when it was not running, then ticked; an unusable one stops. */
    public void tick() {
        for (Entry entry : goals) {
            if (!entry.goal.m_8036_()) {
                entry.running = false;
                continue;
            }
            if (!entry.running) {
                entry.running = true;
                entry.goal.m_8056_();
            }
            entry.goal.m_8037_();
        }
    }
}
