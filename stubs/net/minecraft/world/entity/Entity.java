// Stand-in for Minecraft 1.19.2 (not Minecraft's code): a thing with a place in a level; no physics.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {

    public Level f_19853_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final EntityType<?> type;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        m_8097_();
    }

    protected void m_8097_() {
    }

    public EntityType<?> getType() { return type; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yaw; }
    public float getXRot() { return pitch; }

    public BlockPos m_20183_() {
        return new BlockPos(x, y, z);
    }

    public float m_20270_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public AABB m_20191_() {
        double half = type.width / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public UUID m_20148_() { return uuid; }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        m_6021_(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Leaves the level. */
    public void m_146870_() {
        removed = true;
        f_19853_.removeEntity(this);
    }

    public boolean isRemoved() { return removed; }

    /**
     * Gives the type's id as literal text; Minecraft gives the custom name if one is set, else the
     * type's translated description.
     */
    public Component m_7755_() {
        return Component.m_237113_(type.toString());
    }

    public MinecraftServer m_20194_() {
        return f_19853_.getServer();
    }

    /** No physics: a plain entity does nothing on its own. */
    public void m_8119_() {
    }

    /**
     * Both save hooks are empty, so a kind that does not override them saves nothing; in Minecraft
     * they are abstract and every entity kind supplies them.
     */
    public void m_7380_(CompoundTag tag) {
    }

    public void m_7378_(CompoundTag tag) {
    }

    @Override
    public String toString() {
        return type + " at (" + Math.round(x * 10) / 10.0 + ", " + Math.round(y * 10) / 10.0 + ", " + Math.round(z * 10) / 10.0 + ")";
    }
}
