// Stand-in for Minecraft 1.19.2 (not Minecraft's code): a level with flat ground, one biome, a clock and its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {

    /** The ground's top block is at GROUND_HEIGHT - 1; blocks set anywhere replace it. */
    public static final int GROUND_HEIGHT = 64;
    private static final BlockState GROUND = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)).m_49966_();

    public record Sound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {}
    public record Particle(ParticleOptions type, double x, double y, double z, int count) {}

    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource(System.nanoTime());
    /** The tags of the one biome that covers the level. */
    public final Set<TagKey<Biome>> biomeTags = new HashSet<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, Integer> blockLight = new HashMap<>();
    private long gameTime, dayTime;

    protected Level(ResourceLocation dimension, boolean clientSide) {
        this.dimension = new ResourceKey<>(dimension);
        this.f_46443_ = clientSide;
    }

    public MinecraftServer getServer() { return null; }

    public RandomSource m_213780_() { return f_46441_; }

    public ResourceKey<Level> m_46472_() { return dimension; }

    // ── Time ──────────────────────────────────────────────────────────────
    public long m_46467_() { return gameTime; }
    public long m_46468_() { return dayTime; }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    protected void advanceTime() {
        gameTime++;
        dayTime++;
    }

    protected void copyTime(Level from) {
        gameTime = from.gameTime;
        dayTime = from.dayTime;
    }

    /** Night is 13000 to 23000 of each 24000-tick day. */
    public boolean m_46462_() {
        // A fixed window of the day clock decides here, so dayTime 37000 gives 13000 and counts as
        // night; Minecraft judges by how dark the sky is, which also weighs weather and dimension.
        long time = dayTime % 24000L;
        return time >= 13000 && time <= 23000;
    }

    public boolean m_46461_() { return !m_46462_(); }

    // ── Entities ──────────────────────────────────────────────────────────
    public boolean m_7967_(Entity entity) {
        // Only the same object added twice is refused here and no join event is posted;
        // Minecraft's server level refuses a UUID already present and posts Forge's
        // EntityJoinLevelEvent.
        if (entities.contains(entity)) return false;
        return entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public LevelEntityGetter<Entity> m_142646_() {
        return () -> List.copyOf(entities);
    }

    /** Entities of the class whose box meets the box. */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.m_20191_().intersects(box)) found.add(type.cast(entity));
        }
        return found;
    }

    /** The nearest player within distance of the entity, or null. */
    public Player m_45930_(Entity from, double distance) {
        // A negative distance finds no player here, whereas Minecraft's getNearestPlayer treats it
        // as no limit.
        return entities.stream()
                .filter(e -> e instanceof Player && e != from && from.m_20270_(e) < distance)
                .map(e -> (Player) e)
                .min(Comparator.comparingDouble(from::m_20270_)).orElse(null);
    }

    // ── Blocks and light ──────────────────────────────────────────────────
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        return pos.m_123342_() < GROUND_HEIGHT ? GROUND : Blocks.f_50016_.m_49966_();
    }

    /** The blocks set since the level was made. */
    public Map<BlockPos, BlockState> getBlocks() {
        return Collections.unmodifiableMap(blocks);
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and every call succeeds, whereas Minecraft uses the flags for
        // neighbour updates and client sync and returns false outside the build height.
        blocks.put(pos, state);
        return true;
    }

    public boolean m_46859_(BlockPos pos) {
        return getBlockState(pos).getBlock() == Blocks.f_50016_;
    }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = 320; y > -64; y--) {
            if (!m_46859_(new BlockPos(x, y - 1, z))) return y;
        }
        return -64;
    }

    public Holder<Biome> m_204166_(BlockPos pos) {
        return new Holder<>(biomeTags);
    }

    /** Sets the block light that shines at pos; no light spreads by itself. */
    public void setBlockLight(BlockPos pos, int light) {
        blockLight.put(pos, light);
    }

    @Override
    public int m_45517_(LightLayer layer, BlockPos pos) {
        return Math.max(blockLight.getOrDefault(pos, 0), getBlockState(pos).getLightEmission());
    }

    // ── Sounds and particles, kept ────────────────────────────────────────
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, source, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, volume, pitch));
    }

    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(type, x, y, z, 1));
    }
}
