// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the server with one level; its tick, joins and chat.
package net.minecraft.server;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {

    private final ServerLevel overworld;
    private int tickCount;

    /** dimension: the level's id, such as minecraft:overworld. */
    public MinecraftServer(ResourceLocation dimension) {
        this.overworld = new ServerLevel(this, dimension);
    }

    public ServerLevel overworld() { return overworld; }

    public int m_129921_() { return tickCount; }

    /** One tick: the level and its entities. */
    public void tick() {
        tickCount++;
        overworld.tick();
    }

    /** A player joins at the surface of (0, 0), then PlayerLoggedInEvent is posted. */
    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(overworld, name);
        player.m_7678_(0.5, overworld.m_6924_(Heightmap.Types.WORLD_SURFACE, 0, 0), 0.5, 0f, 0f);
        overworld.m_7967_(player);
        Minecraft.m_91087_().joined(this, player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** The player types a chat line. */
    public void chat(ServerPlayer player, String text) {
        MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, Component.m_237113_(text)));
    }
}
