// Stand-in for Minecraft 1.19.2 (not Minecraft's code): an entity with attributes, effects and a death.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {

    private final AttributeSupplier attributes;
    private final List<MobEffectInstance> effects = new ArrayList<>();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type.attributes == null) throw new IllegalStateException("No attributes for " + type);
        this.attributes = type.attributes;
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        return effects.add(effect);
    }

    public List<MobEffectInstance> getActiveEffects() {
        return effects;
    }

    /** Posts the death on the Forge bus, plays the death sound and leaves the level. */
    public void m_6667_(DamageSource source) {
        // Unlike Minecraft, a canceled event does not stop this, and removal is immediate; there
        // the death sound comes from the killing hurt and the body lingers through its death
        // animation.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        SoundEvent sound = m_5592_();
        if (sound != null) f_19853_.m_5594_(null, m_20183_(), sound, SoundSource.HOSTILE, 1f, 1f);
        m_146870_();
    }

    protected SoundEvent m_7515_() { return null; }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
}
