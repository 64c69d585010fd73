// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the single-player client; its tick and its frame.
package net.minecraft.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LightLayer;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

import standin.Frame;

public class Minecraft {

    public static final int SCREEN_WIDTH = 427, SCREEN_HEIGHT = 240;
    private static final Minecraft INSTANCE = new Minecraft();

    public Player f_91074_;
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    /** The GUI overlays in drawing order; the game's hotbar, drawn by nothing here, comes first. */
    public final Map<ResourceLocation, IGuiOverlay> overlays = new LinkedHashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final Set<ResourceLocation> texturesRead = new HashSet<>();
    private final ForgeGui gui = new ForgeGui();
    private MinecraftServer server;
    private ServerPlayer joining;

    private Minecraft() {
        overlays.put(VanillaGuiOverlay.HOTBAR.id(), (gui, poseStack, partialTick, width, height) -> { });
    }

    public static Minecraft m_91087_() { return INSTANCE; }

    /** Opens a single-player world: the client level will mirror the server's. */
    public void open(MinecraftServer server) {
        this.server = server;
        f_91074_ = null;
        joining = null;
        f_91073_ = new ClientLevel(server.overworld().m_46472_().m_135782_());
    }

    /** Told by the server of each join: the first player to join the open world is this client's own, logged in at the next tick. */
    public void joined(MinecraftServer server, ServerPlayer player) {
        if (server == this.server && f_91074_ == null && joining == null) joining = player;
    }

    /** A client tick: mirror the server level, log in a joining own player, then tick every entity of the client level. */
    public void tick() {
        f_91073_.mirror(server.overworld());
        if (joining != null) {
            f_91074_ = (Player) f_91073_.twinOf(joining);
            joining = null;
            MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(f_91074_));
        }
        for (Entity entity : f_91073_.m_142646_().m_142273_()) entity.m_8119_();
    }

    /** A frame: camera, fog, the overlays in order, then each entity that has a renderer. */
    public Frame frame() {
        Frame frame = Frame.begin();
        ViewportEvent.ComputeCameraAngles camera = new ViewportEvent.ComputeCameraAngles(f_91074_.m_146908_(), f_91074_.getXRot());
        MinecraftForge.EVENT_BUS.post(camera);
        frame.yaw = camera.getYaw();
        frame.pitch = camera.getPitch();
        ViewportEvent.ComputeFogColor fog = new ViewportEvent.ComputeFogColor(0.7f, 0.8f, 1f);
        MinecraftForge.EVENT_BUS.post(fog);
        frame.fog = new float[] { fog.getRed(), fog.getGreen(), fog.getBlue() };
        overlays.forEach((id, overlay) -> {
            frame.layer = id.toString();
            // Every overlay gets partial tick 0 and a fixed 427 by 240 size, where the game passes
            // the frame's fraction of a tick and the scaled window size.
            overlay.render(gui, new PoseStack(), 0f, SCREEN_WIDTH, SCREEN_HEIGHT);
        });
        for (Entity entity : f_91073_.m_142646_().m_142273_()) render(entity, frame);
        return frame;
    }

    @SuppressWarnings("unchecked")
    private <T extends Entity> void render(T entity, Frame frame) {
        EntityRendererProvider<T> provider = (EntityRendererProvider<T>) EntityRenderers.PROVIDERS.get(entity.getType());
        if (provider == null) return;
        EntityRenderer<T> renderer = (EntityRenderer<T>) renderers.computeIfAbsent(entity.getType(),
                type -> provider.create(new EntityRendererProvider.Context()));
        Map<String, BufferBuilder> buffers = new LinkedHashMap<>();
        // Only block light is packed here, shifted into the block-light bits, so sky light is
        // always 0. The game packs block and sky light together, so an entity under open sky gets
        // light here only from blocks: block light 7 gives 112.
        int light = f_91073_.m_45517_(LightLayer.BLOCK, entity.m_20183_()) << 4;
        renderer.render(entity, new PoseStack(), type -> buffers.computeIfAbsent(type.toString(), name -> {
            readTexture(type.texture());
            BufferBuilder buffer = new BufferBuilder();
            buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
            return buffer;
        }), light);
        buffers.forEach((name, buffer) -> {
            frame.layer = name;
            frame.add(buffer.end());
        });
    }

    private void readTexture(ResourceLocation texture) {
        if (!texturesRead.add(texture)) return;
        String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        try (InputStream in = Minecraft.class.getClassLoader().getResourceAsStream(path)) {
            // A texture that is missing or unreadable throws here, where the game logs it and
            // draws the missing-texture pattern instead.
            if (in == null || ImageIO.read(in) == null) throw new IllegalStateException("Missing texture " + path);
        } catch (IOException e) {
            throw new UncheckedIOException(path, e);
        }
    }
}
