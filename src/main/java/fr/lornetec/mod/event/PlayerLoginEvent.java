/*
 * On a server-side player login, spawns one StalkerEntity 30 blocks from the player unless the
 * search around the player already finds one, then logs the player's name.
 */
package fr.lornetec.mod.event;

import fr.lornetec.mod.StalkerMod;
import fr.lornetec.mod.entity.ModEntities;
import fr.lornetec.mod.entity.StalkerEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "stalkermod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerLoginEvent {

    public static final String YOUTUBE_URL = "https://www.youtube.com/watch?v=dQw4w9WgXcQ";

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(player.f_19853_ instanceof ServerLevel serverLevel)) return;

        // ── Vérifier s'il n'y a déjà un Stalker proche ──────────────
        List<StalkerEntity> existing = serverLevel.m_45976_(
            StalkerEntity.class,
            player.m_20191_().m_82400_(200.0)
        );
        // Any stalker already found cancels the spawn, so repeated logins near one add no second
        // stalker here.
        if (!existing.isEmpty()) return;

        // ── Spawn Stalker ────────────────────────────────────────────
        StalkerEntity stalker = ModEntities.STALKER.get().m_20615_(serverLevel);
        if (stalker == null) return;

        // Position : à 30 blocs du joueur
        double angle = Math.toRadians(player.m_146908_() + 180);
        // The offset uses sin for x and cos for z on the player's m_146908_ plus 180°. For
        // example, with 0 the angle is 180°, so spawnX stays at the player's x and spawnZ is 30
        // lower.
        double spawnX = player.m_20185_() + Math.sin(angle) * 30;
        double spawnZ = player.m_20189_() + Math.cos(angle) * 30;

        stalker.m_7678_(spawnX, player.m_20186_(), spawnZ, player.m_146908_(), 0);
        // The int casts round toward zero, so a spawnX of -2.5 gives block x -2, not -3.
        stalker.m_6518_(
            serverLevel,
            serverLevel.m_6436_(new BlockPos((int)spawnX, (int)player.m_20186_(), (int)spawnZ)),
            MobSpawnType.EVENT,
            null, null
        );
        serverLevel.m_7967_(stalker);

        StalkerMod.LOGGER.info("Stalker spawned for: " + player.m_7755_().getString());
    }
}
