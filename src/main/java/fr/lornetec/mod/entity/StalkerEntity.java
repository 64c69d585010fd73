package fr.lornetec.mod.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LightLayer;

/**
 * StalkerEntity — Entité qui observe le joueur à distance
 *
 * Comportements :
 *  - Reste immobile et regarde le joueur le plus proche
 *  - Se téléporte plus loin si le joueur s'approche trop
 *  - Joue un son distant à intervalles réguliers
 */
public class StalkerEntity extends Monster {

    // ── Distances de fuite ────────────────────────────────────────────────
    private static final double FLEE_OPEN   = 55.0;
    private static final double FLEE_FOREST = 25.0;

    // ── Seuil pour déclencher le jumpscare ───────────────────────────────
    private static final double SCREAM_THRESHOLD = 30.0;

    // ── SynchedEntityData ─────────────────────────────────────────────────
    // isWatching = joueur à portée d'observation
    private static final EntityDataAccessor<Boolean> IS_WATCHING =
            SynchedEntityData.m_135353_(StalkerEntity.class, EntityDataSerializers.f_135035_);

    /**
     * This is static, so one flag is shared by every stalker instance. disappearAndRelocate only
     * ever sets it to true.
     */
    public static boolean TRIGGER_SCREAMER = false;

    private int watchTicks = 0;
    private int particleTick = 0;
    /**
     * 40 ticks is about 2 s at 20 ticks per second. It is set after every relocation.
     */
    private int disappearCD = 0; // cooldown disparition (empêche spam)

    public StalkerEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_21530_();
    }

    /**
     * Goals 2 and 3 split on the same distance test: one needs at least fleeDistance(), the other
     * needs less. Only one of them qualifies at a time.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));          // Flotte dans l'eau
        this.f_21345_.m_25352_(2, new HerobrineWatchGoal(this)); // Reste immobile
        this.f_21345_.m_25352_(3, new HerobrineFleeGoal(this));  // Disparaît si on s'approche
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 200f));
        // PAS de RandomStrollGoal — c'est ce qui le rend immobile !
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_,       999.0)   // intouchable
                .m_22268_(Attributes.f_22279_,   0.5)
                .m_22268_(Attributes.f_22277_,     256.0)
                .m_22268_(Attributes.f_22278_,    1.0);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(IS_WATCHING, false);
    }

    public boolean isWatching() { return this.f_19804_.m_135370_(IS_WATCHING); }
    public void setWatching(boolean v) { this.f_19804_.m_135381_(IS_WATCHING, v); }

    // ── isNight ───────────────────────────────────────────────────────────
    public boolean isNight() {
        // This is the time within a 24000-tick day. 13000 to 23000 inclusive counts as night, for
        // example 37000 maps to 13000, which is night.
        long time = this.f_19853_.m_46468_() % 24000L;
        return time >= 13000 && time <= 23000;
    }

    // ── fleeDistance ──────────────────────────────────────────────────────
    public double fleeDistance() {
        // The biome is read at the entity's current block, so the result changes as it is
        // relocated. Either biome tag counts as forest.
        BlockPos pos = this.m_20183_();
        boolean isForest = this.f_19853_.m_204166_(pos).m_203656_(BiomeTags.f_207611_)
                        || this.f_19853_.m_204166_(pos).m_203656_(BiomeTags.f_207610_);
        return isForest ? FLEE_FOREST : FLEE_OPEN;
    }

    // ── tick ──────────────────────────────────────────────────────────────
    @Override
    public void m_8119_() {
        super.m_8119_();

        // While this flag is set, only particles are handled and none of the player logic below
        // runs.
        if (this.f_19853_.f_46443_) {
            spawnParticles();
            return;
        }

        // ── Cooldown disparition ──────────────────────────────────────────
        if (disappearCD > 0) {
            disappearCD--;
            // The whole cooldown skips looking, fleeing and sound, and watchTicks does not
            // advance.
            return; // il est en train de se repositionner
        }

        Player p = this.f_19853_.m_45930_(this, 256.0);
        // With no player in range, nothing below runs this tick.
        if (p == null) return;
        double dist = this.m_20270_(p);

        // Regarder le joueur
        this.m_21563_().m_24960_(p, 30f, 30f);

        // Proche → effets sur le joueur
        if (dist < 10.0) {
            p.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 1, false, false));
            p.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80, 0, false, false));
        }

        // Fuir si trop proche
        this.m_21573_().m_26573_();
        // The threshold is 25 in forest and 55 elsewhere, and it is recomputed from the biome on
        // every call.
        if (dist < fleeDistance()) {
            disappearAndRelocate(p);
            return;
        }

        // Son distant périodique
        watchTicks++;
        // The check and the pitch each call isNight() separately. 300 or 500 ticks is 15 s or 25
        // s.
        if (watchTicks >= (isNight() ? 300 : 500)) { // ~15s nuit / 25s jour
            this.f_19853_.m_5594_(null, p.m_20183_(),
                    SoundEvents.f_11899_,
                    SoundSource.HOSTILE, 0.3f, isNight() ? 0.3f : 0.5f);
            watchTicks = 0;
        }

        // This line is reached only when dist is at least fleeDistance(), so watching is true in a
        // 20-block band: 55 to 75 in the open, 25 to 45 in forest.
        setWatching(dist < fleeDistance() + 20);
    }

    // ── disappearAndRelocate ──────────────────────────────────────────────
    public void disappearAndRelocate(Player player) {
        double dist = this.m_20270_(player);
        
        // Déclencher le jumpscare si très proche
        if (dist < SCREAM_THRESHOLD) { 
            // Relocation only happens below fleeDistance(). In forest (25) every relocation sets
            // the flag, while in the open (55) only those under 30 do.
            TRIGGER_SCREAMER = true;
        }

        this.f_19853_.m_5594_(null, this.m_20183_(),
                SoundEvents.f_11852_,
                SoundSource.HOSTILE, 0.3f, 0.5f);

        // The angle is a whole number of degrees from 0 to 359.
        double angle = Math.toRadians(this.f_19853_.m_213780_().m_188503_(360));
        // The new distance is 35 in forest and 60 in the open, where 65 is capped to 60.
        double newDist = Math.min(fleeDistance() + 10, 60); // Se repositionne plus loin

        double nx = player.m_20185_() + Math.cos(angle) * newDist;
        double nz = player.m_20189_() + Math.sin(angle) * newDist;

        BlockPos target = new BlockPos(nx, player.m_20186_(), nz);
        // This steps at most 10 blocks from the player's height, down through air and up through
        // ground, to a solid block with air above. If no position passes the check, the entity
        // ends 9 blocks below the player, or 11 above inside the ground.
        for (int i = 0; i < 10; i++) {
            if (!this.f_19853_.m_46859_(target) && this.f_19853_.m_46859_(target.m_7494_())) break;
            target = this.f_19853_.m_46859_(target) ? target.m_7495_() : target.m_7494_();
        }
        // Adding 0.5 centres the entity on the chosen block, and 1 stands it on top of it.
        this.m_6021_(target.m_123341_() + 0.5, target.m_123342_() + 1, target.m_123343_() + 0.5);

        // HerobrineFleeGoal can still call relocation during this cooldown. Only tick() honours
        // it.
        disappearCD = 40;
    }

    // ── spawnParticles ────────────────────────────────────────────────────
    private void spawnParticles() {
        // Only every third call goes on, and then with a 1-in-3 chance, so about one particle per
        // 9 client ticks.
        if (++particleTick < 3) return;
        particleTick = 0;
        // Particules occasionnelles
        if (this.f_19853_.m_213780_().m_188503_(3) == 0) {
            this.f_19853_.m_7106_(ParticleTypes.f_123746_,
                    this.m_20185_(), this.m_20186_() + 1, this.m_20189_(),
                    0, 0.05, 0);
        }
    }

    @Override
    public void m_6667_(DamageSource src) { super.m_6667_(src); }

    // ── Sons ──────────────────────────────────────────────────────────────
    @Override protected SoundEvent m_7515_()  { return null; } // silence par défaut
    @Override protected SoundEvent m_7975_(DamageSource s)  { return SoundEvents.f_11849_; }
    @Override protected SoundEvent m_5592_()   { return SoundEvents.f_11900_; }

    @Override
    public boolean m_5545_(LevelAccessor level, MobSpawnType type) {
        // Only block light counts, so sky light does not stop a spawn. The value must be below 3.
        return level.m_45517_(LightLayer.BLOCK, this.m_20183_()) < 3;
    }

    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); }
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); }

    // ══════════════════════════════════════════════════════════════════════
    // GOALS
    // ══════════════════════════════════════════════════════════════════════

    static class HerobrineWatchGoal extends Goal {
        private final StalkerEntity e;
        private Player target;

        HerobrineWatchGoal(StalkerEntity e) { this.e = e; }

        @Override
        public boolean m_8036_() {
            // The player found here is cached for m_8037_, which only checks it for null.
            target = e.f_19853_.m_45930_(e, 256.0);
            return target != null && e.m_20270_(target) >= e.fleeDistance();
        }

        @Override
        public void m_8037_() {
            if (target == null) return;
            // Reste immobile mais oriente son regard
            e.m_21573_().m_26573_();
            e.m_21563_().m_24960_(target, 30f, 30f);
        }
    }

    static class HerobrineFleeGoal extends Goal {
        private final StalkerEntity e;

        HerobrineFleeGoal(StalkerEntity e) { this.e = e; }

        @Override
        public boolean m_8036_() {
            // m_8056_ repeats the query. If the player has left range in between, nothing happens.
            Player p = e.f_19853_.m_45930_(e, e.fleeDistance());
            return p != null && e.m_20270_(p) < e.fleeDistance();
        }

        @Override
        public void m_8056_() {
            Player p = e.f_19853_.m_45930_(e, e.fleeDistance());
            if (p != null) e.disappearAndRelocate(p);
        }

        @Override
        public void m_8037_() {} // Ne se déplace pas — teleport directement dans start()
    }
}
