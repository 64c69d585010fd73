// The game's part, played by the stand-in in stubs/: load the mod on the client, open a world,
// join, run from nightfall with a frame each tick, type "hello", and print what the mod did.

import fr.lornetec.mod.block.ModBlocks;
import fr.lornetec.mod.entity.StalkerEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

import standin.Frame;
import standin.ModLoader;

public class Example {

    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        System.out.println("Registered: " + ForgeRegistries.ENTITY_TYPES.getKeys() + " " + ForgeRegistries.BLOCKS.getKeys());

        MinecraftServer server = new MinecraftServer(new ResourceLocation("minecraft", "overworld"));
        ServerLevel level = server.overworld();
        level.setDayTime(13000);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.open(server);
        ServerPlayer player = server.join("Steve");
        System.out.println("Stalkers after the join: " + stalkers(level));

        Frame frame = null;
        for (int tick = 1; tick <= 6000; tick++) {
            if (tick == 100) server.chat(player, "hello");
            server.tick();
            minecraft.tick();
            frame = minecraft.frame();
        }

        // A fake join's leave line comes from a thread of its own, seconds later: wait for it.
        Thread[] threads = new Thread[Thread.activeCount() * 2];
        int count = Thread.currentThread().getThreadGroup().enumerate(threads);
        for (int i = 0; i < count; i++) if (threads[i] != Thread.currentThread()) threads[i].join();

        System.out.println("Lines received:");
        player.received().forEach(line -> System.out.println("  " + line));
        System.out.println("Stalkers now: " + stalkers(level));
        level.getBlocks().forEach((pos, state) -> {
            if (state == ModBlocks.EYE_BLOCK.get().m_49966_()) System.out.println("Temple's eye block at " + pos);
        });
        System.out.printf("Last frame: fog (%.3f, %.3f, %.3f), %d quads drawn by %s%n", frame.fog[0], frame.fog[1], frame.fog[2],
                frame.quads.size(), frame.quads.stream().map(Frame.Quad::layer).distinct().toList());
    }

    private static String stalkers(ServerLevel level) {
        return level.m_45976_(StalkerEntity.class, new AABB(-1000, -1000, -1000, 1000, 1000, 1000)).toString();
    }
}
