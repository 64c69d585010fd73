/*
 * Builds one world per test. It loads the mod, creates a server with its own numbered overworld,
 * sets the day time, adds BiomeTags.f_207611_ when forest is set, and opens it in the one client.
 * Helpers then step the server or client, find stalkers in a wide box, move a stalker east of a
 * player, collect frames, and filter a player's received lines by colour.
 */
package fr.lornetec.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import fr.lornetec.mod.entity.ModEntities;
import fr.lornetec.mod.entity.StalkerEntity;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;

import standin.Frame;
import standin.ModLoader;

/** A single-player world of the stand-in game, with the mod loaded once per run as the game loads it. */
final class TestWorld {

    /**
     * Gives each server a distinct name, world0, world1 and so on, over the whole test run.
     */
    private static int worlds;
    final MinecraftServer server;
    final ServerLevel level;
    /**
     * Read from m_91087_ for every world; each constructor opens its new server in it.
     */
    final Minecraft client = Minecraft.m_91087_();

    TestWorld(long dayTime, boolean forest) {
        try {
            ModLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            // Checked exceptions from loading become an IllegalStateException so the constructor
            // need not declare them.
            throw new IllegalStateException(e);
        }
        server = new MinecraftServer(new ResourceLocation("test", "world" + worlds++));
        level = server.overworld();
        level.setDayTime(dayTime);
        if (forest) level.biomeTags.add(BiomeTags.f_207611_);
        client.open(server);
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) server.tick();
    }

    List<StalkerEntity> stalkers() {
        // A cube of 10,000 each way on every axis, wide enough for every position the tests use.
        return level.m_45976_(StalkerEntity.class, new AABB(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4));
    }

    StalkerEntity onlyStalker() {
        // Fails the test unless exactly one stalker exists, then queries again to return it.
        assertEquals(1, stalkers().size());
        return stalkers().get(0);
    }

    StalkerEntity addStalker(double x, double z) {
        StalkerEntity stalker = ModEntities.STALKER.get().m_20615_(level);
        stalker.m_7678_(x, 64, z, 0, 0);
        level.m_7967_(stalker);
        return stalker;
    }

    /** Moves the stalker distance blocks east of the player, and lets the client see it. */
    void place(StalkerEntity stalker, Player player, double distance) {
        // Keeps the player's y and z and adds distance to x. The client tick lets the client see
        // the move without any server tick.
        stalker.m_6021_(player.m_20185_() + distance, player.m_20186_(), player.m_20189_());
        client.tick();
    }

    Frame frames(int count) {
        Frame frame = null;
        for (int i = 0; i < count; i++) frame = client.frame();
        return frame;
    }

    Frame frameWhere(Predicate<Frame> wanted, int most) {
        for (int i = 0; i < most; i++) {
            Frame frame = client.frame();
            if (wanted.test(frame)) return frame;
        }
        // fail always throws; returning it only satisfies Java's typing.
        return fail("no such frame in " + most);
    }

    static List<String> lines(Player player, ChatFormatting color) {
        // Each line is cast to MutableComponent to read its colour, so a line of any other
        // Component type would throw.
        return player.received().stream().filter(line -> ((MutableComponent) line).getColor() == color)
                .map(Component::getString).toList();
    }

    static double horizontal(Entity a, Entity b) {
        // Distance over x and z only; height is ignored.
        return Math.hypot(a.m_20185_() - b.m_20185_(), a.m_20189_() - b.m_20189_());
    }
}
