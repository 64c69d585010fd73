// Stand-in for Minecraft 1.19.2 (not Minecraft's code): look at the nearest entity of a kind within range.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {

    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float range;
    private LivingEntity target;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float range) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.range = range;
    }

    @Override
    public boolean m_8036_() {
        // Searches on every check; Minecraft's goal starts only by a small random chance and stops
        // after a random time.
        target = mob.f_19853_.m_45976_(lookAtType, mob.m_20191_().m_82400_(range)).stream()
                .filter(e -> e != mob && mob.m_20270_(e) <= range)
                .min(Comparator.comparingDouble(mob::m_20270_)).orElse(null);
        return target != null;
    }

    @Override
    public void m_8037_() {
        mob.m_21563_().m_24960_(target, 10f, 10f);
    }
}
