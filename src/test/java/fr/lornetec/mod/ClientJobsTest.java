/*
 * Drives a client frame by frame and checks what the mod draws: its renderer, its overlays above
 * the hotbar, and how darkness, glitch bands and bars, the screamer, camera shake and fog respond
 * to night and to a stalker's distance. Each test builds a fresh TestWorld through open, which
 * joins one player so that exactly one stalker exists. Stalkers are then moved with
 * TestWorld.place, which ticks the client once so the new position is seen. Overlays are picked
 * out of each Frame by name through Frame.quads, and assertions read the first vertex's position,
 * colour, alpha and light.
 */
package fr.lornetec.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lornetec.mod.entity.ModEntities;
import fr.lornetec.mod.entity.StalkerEntity;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import org.junit.jupiter.api.Test;

import standin.Frame;
import standin.Frame.Quad;
import standin.Frame.Vertex;

class ClientJobsTest {

    private static final long DAY = 1000, NIGHT = 13000;
    private static final String BANDS = "stalkermod:stalker_glitch", BARS = "stalkermod:stalker_glitch_bars";

    private TestWorld world;
    private ServerPlayer player;
    private StalkerEntity stalker;

    /** A world on the client with the player joined and its stalker, not yet moved by the server, 30 blocks behind. */
    private void open(long dayTime) {
        world = new TestWorld(dayTime, false);
        player = world.server.join("Steve");
        stalker = world.onlyStalker();
        world.client.tick();
    }

    /**
     * Tests read position, colour, alpha and light from this first vertex alone.
     */
    private static Vertex corner(Quad quad) {
        return quad.vertices().get(0);
    }

    /**
     * Third vertex's y minus the first's; the stalker's body and eye quads must both give 4.
     */
    private static float height(Quad quad) {
        return quad.vertices().get(2).y() - quad.vertices().get(0).y();
    }

    @Test
    void clientSetupRegistersTheRendererAndTheOverlaysAboveTheHotbar() {
        open(DAY);
        assertNotNull(EntityRenderers.PROVIDERS.get(ModEntities.STALKER.get()));
        // The overlay map's keys are compared in iteration order, so the mod's four layers must
        // follow the hotbar in exactly this sequence.
        assertEquals(List.of("minecraft:hotbar", "stalkermod:stalker_vignette", BANDS, "stalkermod:stalker_screamer", BARS),
                world.client.overlays.keySet().stream().map(Object::toString).toList());
    }

    @Test
    void theStalkerIsDrawnTwiceAsTallWithGlowingEyes() {
        open(NIGHT);
        Frame frame = world.client.frame();
        // One body quad and one eye quad. The eye quad's first vertex must carry packed light
        // 15728640 and the body's 0, which is what sets the eyes apart.
        List<Quad> body = frame.quads("stalkermod:textures/entity/stalker.png"), eyes = frame.quads("stalker_eyes.png");
        assertEquals(1, body.size());
        assertEquals(4, height(body.get(0)), 1e-6);
        assertEquals(0, corner(body.get(0)).light());
        assertEquals(1, eyes.size());
        assertEquals(4, height(eyes.get(0)), 1e-6);
        assertEquals(15728640, corner(eyes.get(0)).light());
    }

    @Test
    void theScreenDarkensAtNightAndMoreNearAStalker() {
        open(NIGHT);
        Quad shade = world.frames(100).quads("stalkermod:stalker_vignette").get(0);
        // At night with no stalker near, the vignette's first vertex on the 100th frame sits at x
        // 0, y SCREEN_HEIGHT, black with alpha 51.
        assertEquals(new Vertex(0, Minecraft.SCREEN_HEIGHT, 0, 0, 0, 0, 51, 0), corner(shade));
        world.place(stalker, player, 5);
        shade = world.frames(100).quads("stalkermod:stalker_vignette").get(0);
        // Moving the stalker to 5 blocks raises that alpha from 51 to 143.
        assertEquals(143, corner(shade).alpha());
    }

    @Test
    void glitchBandsRunGreyAtNightAndRedUnderEightBlocks() {
        open(NIGHT);
        // Bands show only on some frames, so up to 1000 are searched. At night with no stalker
        // close, every band's first vertex must be grey, with equal red, green and blue.
        Frame frame = world.frameWhere(f -> !f.quads(BANDS).isEmpty(), 1000);
        assertTrue(frame.quads(BANDS).size() >= 4);
        assertTrue(frame.quads(BANDS).stream().map(ClientJobsTest::corner).allMatch(v -> v.red() == v.green() && v.red() == v.blue()));
        // Switching to day isolates the distance rule: with the stalker at 5 blocks, bands must
        // still come within 3000 frames and be pure red of at least 200.
        world.level.setDayTime(DAY);
        world.place(stalker, player, 5);
        frame = world.frameWhere(f -> !f.quads(BANDS).isEmpty(), 3000);
        assertTrue(frame.quads(BANDS).stream().map(ClientJobsTest::corner).allMatch(v -> v.red() >= 200 && v.green() == 0 && v.blue() == 0));
    }

    @Test
    void glitchBarsShowOnlyWhileAStalkerIsWithin18() {
        open(NIGHT);
        world.place(stalker, player, 19);
        // At 19 blocks, 300 frames in a row must show no bar. At 10 blocks, a frame with bars must
        // come within 300 frames, holding 3 to 7 bars that reach the right screen edge at vertex 1
        // and are dark red.
        for (int i = 0; i < 300; i++) assertTrue(world.client.frame().quads(BARS).isEmpty());
        world.place(stalker, player, 10);
        List<Quad> bars = world.frameWhere(f -> !f.quads(BARS).isEmpty(), 300).quads(BARS);
        assertTrue(bars.size() >= 3 && bars.size() <= 7);
        assertTrue(bars.stream().allMatch(bar -> bar.vertices().get(1).x() == Minecraft.SCREEN_WIDTH));
        assertTrue(bars.stream().map(ClientJobsTest::corner).allMatch(v -> v.red() >= 80 && v.green() < 40 && v.blue() < 40));
    }

    @Test
    void aStalkerFleeingFromUnder30BlocksSetsOffTheScreamer() {
        open(DAY);
        world.place(stalker, player, 20);
        // After one server tick with the stalker at 20 blocks, the screamer must show on 15 to 20
        // of the next 40 frames.
        world.ticks(1);
        int flashes = 0;
        Frame first = null;
        for (int i = 0; i < 40; i++) {
            Frame frame = world.client.frame();
            if (frame.quads("stalkermod:stalker_screamer").isEmpty()) continue;
            if (first == null) first = frame;
            flashes++;
        }
        assertTrue(flashes >= 15 && flashes <= 20, flashes + " flashes");
        // The first screamer frame must start with a quad of colour (180, 0, 0) and alpha 220 at x
        // 0, y SCREEN_HEIGHT, and carry two identical text lines. Sound f_11851_ must also have
        // been played on the client level in SoundSource.MASTER.
        assertEquals(new Vertex(0, Minecraft.SCREEN_HEIGHT, 0, 180, 0, 0, 220, 0), corner(first.quads("stalkermod:stalker_screamer").get(0)));
        assertEquals(2, first.texts.size());
        assertEquals(first.texts.get(0), first.texts.get(1));
        assertTrue(world.client.f_91073_.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_11851_ && s.source() == SoundSource.MASTER));
    }

    @Test
    void theCameraShakesOnlyWithAStalkerWithin15() {
        open(DAY);
        Frame frame = world.client.frame();
        // Right after the join the stalker is still 30 blocks away, so yaw and pitch must be
        // exactly 0.
        assertEquals(0, frame.yaw);
        assertEquals(0, frame.pitch);
        world.place(stalker, player, 3);
        // The largest angle over 50 frames must be positive and at most 1. At 3 blocks the factor
        // 1 - 3/15 is 0.8, times 2.5 gives 2, and half of that is 1.
        float most = 0;
        for (int i = 0; i < 50; i++) {
            frame = world.client.frame();
            most = Math.max(most, Math.max(Math.abs(frame.yaw), Math.abs(frame.pitch)));
        }
        assertTrue(most > 0 && most <= 1.0f, "shake " + most); // (1 - 3/15) * 2.5 / 2
    }

    @Test
    void theFogDriftsToNearBlackAtNightAndToRedNearAStalker() {
        open(NIGHT);
        // After 3000 frames the fog must be near black (0.01, 0, 0.04) at night. With a stalker at
        // 28 blocks it must reach red 0.35, even though 28 lies beyond the 25 of the next test.
        assertFog(world.frames(3000), 0.01f, 0f, 0.04f);
        world.place(stalker, player, 28);
        assertFog(world.frames(3000), 0.35f, 0f, 0f);
    }

    @Test
    void aStalkerWithin25TintsTheFogRedTheMoreTheCloser() {
        open(DAY);
        world.place(stalker, player, 20);
        // The red weights 0.55 by 1 - d/25: at 20 blocks 0.8·0.35 + 0.2·0.55 = 0.39, and at 5
        // blocks 0.2·0.35 + 0.8·0.55 = 0.51. The 5-block value is checked on the very next frame,
        // so it must apply at once, not after a drift.
        assertFog(world.frames(3000), 0.35f * 0.8f + 0.55f * 0.2f, 0f, 0f);
        world.place(stalker, player, 5);
        assertFog(world.client.frame(), 0.35f * 0.2f + 0.55f * 0.8f, 0f, 0f);
    }

    /**
     * Compared within 1e-3 because the components are floats.
     */
    private static void assertFog(Frame frame, float red, float green, float blue) {
        assertEquals(red, frame.fog[0], 1e-3);
        assertEquals(green, frame.fog[1], 1e-3);
        assertEquals(blue, frame.fog[2], 1e-3);
    }

    @Test
    void noGlitchBandsByDayWithoutAStalkerNear() {
        open(DAY);
        world.frames(10); // a glitch left running by an earlier world ends
        // With the stalker 30 blocks away by day, none of 1000 frames may show a band.
        for (int i = 0; i < 1000; i++) assertTrue(world.client.frame().quads(BANDS).isEmpty());
    }
}
