// Stand-in for Minecraft 1.19.2 (not Minecraft's code): a living entity run by goals on the server.
package net.minecraft.world.entity;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.nbt.CompoundTag;

public class Mob extends LivingEntity {

    protected final GoalSelector f_21345_ = new GoalSelector();
    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation = new PathNavigation();
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) m_8099_();
    }

    protected void m_8099_() {
    }

    public LookControl m_21563_() { return lookControl; }
    public PathNavigation m_21573_() { return navigation; }

    public void m_21530_() {
        persistenceRequired = true;
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  SpawnGroupData data, CompoundTag tag) {
        // Returns the data untouched; Minecraft's version also adds a random bonus to follow range
        // and may make the mob left-handed.
        return data;
    }

    public boolean m_5545_(LevelAccessor level, MobSpawnType reason) {
        return true;
    }

    /** On the server, a tick runs the goals. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!f_19853_.f_46443_) f_21345_.tick();
    }
}
