// Stand-in for Minecraft 1.19.2 (not Minecraft's code): turns a mob to face an entity at once.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {

    private final Mob mob;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /** Yaw 0 faces +z and 90 faces -x; the turn speeds are not modelled. */
    public void m_24960_(Entity target, float yawSpeed, float pitchSpeed) {
        double dx = target.m_20185_() - mob.m_20185_(), dz = target.m_20189_() - mob.m_20189_();
        double dy = target.m_20186_() - mob.m_20186_();
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        mob.m_7678_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), yaw, pitch);
    }
}
