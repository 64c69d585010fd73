// Stand-in for Minecraft 1.19.2 (not Minecraft's code): what dealt a death or a hurt.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {

    /** The /kill command's source. */
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld", null, true);

    private final String id;
    private final Entity entity;
    private final boolean bypassInvul;

    /** entity: who is responsible, or null. */
    public DamageSource(String id, Entity entity, boolean bypassInvul) {
        this.id = id;
        this.entity = entity;
        this.bypassInvul = bypassInvul;
    }

    public boolean m_19378_() { return bypassInvul; }

    public Entity m_7639_() { return entity; }

    @Override
    public String toString() {
        return id;
    }
}
