// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the client's copy of the server level.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {

    private final Map<UUID, Entity> twins = new HashMap<>();

    public ClientLevel(ResourceLocation dimension) {
        super(dimension, true);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch, boolean distanceDelay) {
        // The sound is only recorded, at once and whatever distanceDelay says, where the game
        // plays it and delays far sounds by their distance.
        sounds.add(new Sound(sound, source, x, y, z, volume, pitch));
    }

    /** Takes the server level's clock, and a twin (same UUID and place) of each of its entities. */
    public void mirror(Level server) {
        copyTime(server);
        Map<UUID, Entity> seen = new HashMap<>();
        for (Entity entity : server.m_142646_().m_142273_()) {
            Entity twin = twins.computeIfAbsent(entity.m_20148_(), id -> {
                Entity made = entity instanceof Player player
                        ? new Player(this, player.m_7755_().getString()) : entity.getType().m_20615_(this);
                made.setUUID(id);
                m_7967_(made);
                return made;
            });
            twin.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.getXRot());
            seen.put(entity.m_20148_(), twin);
        }
        twins.values().stream().filter(twin -> !seen.containsKey(twin.m_20148_())).toList().forEach(Entity::m_146870_);
        twins.keySet().retainAll(seen.keySet());
    }

    public Entity twinOf(Entity entity) {
        return twins.get(entity.m_20148_());
    }
}
