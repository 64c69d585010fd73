/*
 * Exercises the mod's server-side work through TestWorld: registration and attributes, where a
 * stalker appears on join, how it watches and flees, the periodic distant sound, the eye block,
 * the temple, night-time chat lines, whispers, replies to key words, dusk removal and the copies a
 * kill leaves. The first group gives one test per job; the second checks the thresholds those jobs
 * rest on, such as the 25 and 55 flee distances and the 200 and 300 spawn ranges. Most tests join
 * one player, which brings exactly one stalker, then step the server with TestWorld.ticks. They
 * then read back positions, blocks, sounds, particles and the player's received lines.
 * StalkerEntity.TRIGGER_SCREAMER is a static shared across tests, so tests that read it reset it
 * first.
 */
package fr.lornetec.mod;

import static fr.lornetec.mod.TestWorld.horizontal;
import static fr.lornetec.mod.TestWorld.lines;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lornetec.mod.block.ModBlocks;
import fr.lornetec.mod.entity.ModEntities;
import fr.lornetec.mod.entity.StalkerEntity;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ServerJobsTest {

    private static final long DAY = 1000, NIGHT = 13000;

    /**
     * Counts the level's recorded sounds of this event, matched by identity.
     */
    private static long sounds(Level level, SoundEvent sound) {
        return level.sounds.stream().filter(s -> s.sound() == sound).count();
    }

    /**
     * Positions of every EYE_BLOCK in the level's block map, matched by block rather than by
     * state.
     */
    private static List<BlockPos> eyeBlocks(Level level) {
        return level.getBlocks().entrySet().stream()
                .filter(e -> e.getValue().getBlock() == ModBlocks.EYE_BLOCK.get()).map(e -> e.getKey()).toList();
    }

    // ── One test a job ────────────────────────────────────────────────────

    @Test
    void theModRegistersTheStalkerWithItsAttributesAndTheEyeBlock() {
        TestWorld world = new TestWorld(DAY, false);
        // Lookups by registry name must return the very objects held by ModEntities and ModBlocks.
        assertSame(ModEntities.STALKER.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("stalkermod", "stalker")));
        assertSame(ModBlocks.EYE_BLOCK.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("stalkermod", "eye_block")));
        // addStalker adds the entity at y 64 without any join, so only its attribute values are
        // under test here.
        StalkerEntity stalker = world.addStalker(0, 0);
        assertEquals(999, stalker.getAttributeValue(Attributes.f_22276_));
        assertEquals(0.5, stalker.getAttributeValue(Attributes.f_22279_));
        assertEquals(256, stalker.getAttributeValue(Attributes.f_22277_));
        assertEquals(1, stalker.getAttributeValue(Attributes.f_22278_));
    }

    @Test
    void aStalkerComesThirtyBlocksBehindTheJoiningPlayer() {
        TestWorld world = new TestWorld(DAY, false);
        ServerPlayer player = world.server.join("Steve");
        StalkerEntity stalker = world.onlyStalker();
        // The stalker must be exactly 30 away with all of it along z, so it sits straight behind
        // the player.
        assertEquals(30, stalker.m_20270_(player), 1e-4);
        assertEquals(player.m_20189_() - 30, stalker.m_20189_(), 1e-4); // yaw 0 faces +z
    }

    @Test
    void theStalkerStaysAndWatchesUpToTwentyBlocksBeyondItsFleeDistance() {
        // forest true adds BiomeTags.f_207611_. A later test shows the flee distance there is 25,
        // so a stalker at 30 holds still.
        TestWorld world = new TestWorld(DAY, true);
        ServerPlayer player = world.server.join("Steve");
        StalkerEntity stalker = world.onlyStalker();
        world.place(stalker, player, 30);
        // One tick after being placed 30 blocks east, the stalker turns to yaw 90 and is watching.
        world.ticks(1);
        assertEquals(90, stalker.m_146908_(), 1e-3); // faces -x, toward the player
        assertTrue(stalker.isWatching());
        // At 50 it is more than 20 beyond the forest flee distance of 25, so it stops watching but
        // does not move.
        world.place(stalker, player, 50);
        world.ticks(1);
        assertFalse(stalker.isWatching());
        assertEquals(50, horizontal(stalker, player), 1e-6);
    }

    @Test
    void theStalkerSlipsAwaySixtyBlocksOnTheGroundThenWaitsFortyTicks() {
        TestWorld world = new TestWorld(DAY, false);
        ServerPlayer player = world.server.join("Steve");
        StalkerEntity stalker = world.onlyStalker();
        // Reset the shared flag so the check below sees only this test's effect.
        StalkerEntity.TRIGGER_SCREAMER = false;
        // In the open the flee distance is 55, so the stalker at 30 slips away on the first tick
        // to about 60 blocks, within 0.75.
        world.ticks(1);
        assertEquals(60, horizontal(stalker, player), 0.75);
        // The block below must fail m_46859_ while its own block passes it; this is how the test
        // pins the stalker to the surface.
        assertFalse(world.level.m_46859_(stalker.m_20183_().m_7495_()));
        assertTrue(world.level.m_46859_(stalker.m_20183_()));
        // The sound f_11852_ must be recorded at z -29.5, which the test expects to be where the
        // stalker stood before it moved.
        assertTrue(world.level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_11852_ && s.z() == -29.5));
        // A flee from 30 blocks leaves TRIGGER_SCREAMER unset; the threshold test shows only
        // distances under 30 set it.
        assertFalse(StalkerEntity.TRIGGER_SCREAMER);
        // The stalker stays unwatching for the next 39 ticks and watches again on the 40th tick
        // after the flee.
        world.ticks(39);
        assertFalse(stalker.isWatching());
        world.ticks(1);
        assertTrue(stalker.isWatching());

        // From the bottom of a pit 4 deep, it still ends on the ground around, not inside it.
        for (int y = 60; y < 64; y++) world.level.m_7731_(new BlockPos(0, y, 0), Blocks.f_50016_.m_49966_(), 3);
        // The player goes to y 60 inside the column just cleared. The stalker, placed 20 east,
        // flees and must land exactly at Level.GROUND_HEIGHT rather than at the pit floor.
        player.m_6021_(0.5, 60, 0.5);
        world.place(stalker, player, 20);
        world.ticks(1);
        assertEquals(Level.GROUND_HEIGHT, stalker.m_20186_());
    }

    @Test
    void theDistantSoundComesEvery300TicksAtNightAnd500ByDay() {
        // Counted from the join one server tick at a time, the first sound f_11899_ must come on
        // tick 300 at night and tick 500 by day.
        assertEquals(300, firstDistantSound(NIGHT));
        assertEquals(500, firstDistantSound(DAY));
    }

    private static int firstDistantSound(long dayTime) {
        TestWorld world = new TestWorld(dayTime, true);
        world.server.join("Steve");
        for (int tick = 1; tick <= 600; tick++) {
            world.server.tick();
            if (sounds(world.level, SoundEvents.f_11899_) > 0) return tick;
        }
        // -1 signals that no such sound came within 600 ticks, which fails both assertions above.
        return -1;
    }

    @Test
    void theStalkerSmokesOnTheClient() {
        TestWorld world = new TestWorld(DAY, false);
        world.server.join("Steve");
        // 90 client ticks and no server tick. The twin is the client stalker inside the server
        // stalker's box m_20191_.
        for (int i = 0; i < 90; i++) world.client.tick();
        StalkerEntity twin = world.client.f_91073_.m_45976_(StalkerEntity.class, world.onlyStalker().m_20191_()).get(0);
        // A particle f_123746_ must sit exactly 1 above the twin on the client level, while the
        // server level records no particle at all.
        assertTrue(world.client.f_91073_.particles.stream().anyMatch(p -> p.type() == ParticleTypes.f_123746_ && p.y() == twin.m_20186_() + 1));
        assertTrue(world.level.particles.isEmpty());
    }

    @Test
    void theStalkerMaySpawnOnlyWhereBlockLightIsUnderThree() {
        TestWorld world = new TestWorld(NIGHT, false);
        StalkerEntity stalker = world.addStalker(10.5, 10.5);
        // Block light 2 allows m_5545_ and 3 forbids it, so the limit is a strict under-three.
        world.level.setBlockLight(stalker.m_20183_(), 2);
        assertTrue(stalker.m_5545_(world.level, MobSpawnType.EVENT));
        world.level.setBlockLight(stalker.m_20183_(), 3);
        assertFalse(stalker.m_5545_(world.level, MobSpawnType.EVENT));
    }

    @Test
    void theEyeBlockCallsEightStalkersOnACircleOnTheServerOnly() {
        TestWorld world = new TestWorld(NIGHT, false);
        ServerPlayer player = world.server.join("Steve");
        world.client.tick();
        BlockPos eye = new BlockPos(5, 64, 5);
        // The eye block is set on both levels so each side's useBlock finds it.
        world.level.m_7731_(eye, ModBlocks.EYE_BLOCK.get().m_49966_(), 3);
        world.client.f_91073_.m_7731_(eye, ModBlocks.EYE_BLOCK.get().m_49966_(), 3);
        int onClient = world.client.f_91073_.m_45976_(StalkerEntity.class, player.m_20191_().m_82400_(100)).size();

        // On the client, useBlock reports SUCCESS yet adds no stalker near the player and plays no
        // sound.
        assertEquals(InteractionResult.SUCCESS, world.client.f_91074_.useBlock(eye));
        assertEquals(onClient, world.client.f_91073_.m_45976_(StalkerEntity.class, player.m_20191_().m_82400_(100)).size());
        assertTrue(world.client.f_91073_.sounds.isEmpty());

        // On the server it reports CONSUME and must call 8 stalkers at y 64, exactly 12 blocks
        // from x 5, z 5, each at a distinct whole-degree angle. The level's only recorded sound
        // must be in SoundSource.BLOCKS.
        assertEquals(InteractionResult.CONSUME, player.useBlock(eye));
        List<StalkerEntity> called = world.stalkers().stream()
                .filter(s -> Math.abs(Math.hypot(s.m_20185_() - 5, s.m_20189_() - 5) - 12) < 1e-6 && s.m_20186_() == 64).toList();
        assertEquals(8, called.size());
        assertEquals(8, called.stream().map(s -> Math.round(Math.toDegrees(Math.atan2(s.m_20189_() - 5, s.m_20185_() - 5)))).distinct().count());
        assertEquals(List.of(SoundSource.BLOCKS), world.level.sounds.stream().map(s -> s.source()).toList());
    }

    @Test
    void theTempleRisesOnceFarFromThePlayer600TicksAfterItsFirstTick() {
        TestWorld world = new TestWorld(DAY, false);
        ServerPlayer player = world.server.join("Steve");
        // No eye block after 599 ticks from the join; the 600th tick must build the temple.
        world.ticks(599);
        assertTrue(eyeBlocks(world.level).isEmpty());
        world.ticks(1);
        // The origin is taken as m_7495_ of the eye block. It must lie at Level.GROUND_HEIGHT and
        // between 249 and under 350 blocks horizontally from the player.
        BlockPos origin = eyeBlocks(world.level).get(0).m_7495_();
        double distance = Math.hypot(origin.m_123341_() - player.m_20185_(), origin.m_123343_() - player.m_20189_());
        assertTrue(distance >= 249 && distance < 350, "temple at " + distance);
        assertEquals(Level.GROUND_HEIGHT, origin.m_123342_());
        // Nine sample offsets are checked, each row of expected paired by index with the same row
        // of at.
        Block[][] expected = { // block at (x, y, z) from the origin
                { Blocks.f_50734_ }, { Blocks.f_152559_ }, { Blocks.f_50080_ }, { Blocks.f_50016_ }, { Blocks.f_50016_ },
                { Blocks.f_152562_ }, { Blocks.f_50723_ }, { Blocks.f_50139_ }, { Blocks.f_50016_ } };
        int[][] at = { { 0, 0, 0 }, { -4, -1, 4 }, { 4, 4, -4 }, { 4, 0, 0 }, { 0, 1, -4 }, { 4, 2, 0 }, { -4, 1, 1 }, { 1, 1, 0 }, { 3, 2, 3 } };
        for (int i = 0; i < at.length; i++) {
            assertSame(expected[i][0], world.level.getBlockState(origin.m_7918_(at[i][0], at[i][1], at[i][2])).getBlock(), "block " + i);
        }
        // After 600 more ticks there is still exactly one eye block, so the temple is built once.
        world.ticks(600);
        assertEquals(1, eyeBlocks(world.level).size());
    }

    @Test
    void nightBringsAGreyLineEvery6000TicksAndAFakeJoinEvery4000ThenItsLeave() throws Exception {
        TestWorld world = new TestWorld(NIGHT, false);
        ServerPlayer player = world.server.join("Steve");
        // At night the yellow fake join line must come on tick 4000, not 3999. Its wall-clock time
        // is kept to time the leave line.
        world.ticks(3999);
        assertTrue(lines(player, ChatFormatting.YELLOW).isEmpty());
        world.ticks(1);
        long joined = System.nanoTime();
        List<String> fake = lines(player, ChatFormatting.YELLOW);
        assertEquals(1, fake.size());
        assertTrue(fake.get(0).endsWith(" joined the game"));
        // The dark grey line must come on tick 6000, with none after 5999.
        world.ticks(1999);
        assertTrue(lines(player, ChatFormatting.DARK_GRAY).isEmpty());
        world.ticks(1);
        assertEquals(1, lines(player, ChatFormatting.DARK_GRAY).size());

        while (lines(player, ChatFormatting.YELLOW).size() < 2 && System.nanoTime() - joined < 10e9) Thread.sleep(50);
        double seconds = (System.nanoTime() - joined) / 1e9;
        assertEquals(fake.get(0).replace("joined", "left"), lines(player, ChatFormatting.YELLOW).get(1));
        assertTrue(seconds >= 4 && seconds < 9.5, seconds + " s");
    }

    @Test
    void whispersComeAfterADelayRolledOnTheFirstTick() {
        TestWorld world = new TestWorld(NIGHT, false);
        ServerPlayer player = world.server.join("Steve");
        int tick = 0;
        // Steps one tick at a time, up to 7000, until the first dark red line arrives; that
        // whisper must start with the <???> prefix.
        while (lines(player, ChatFormatting.DARK_RED).isEmpty() && tick < 7000) {
            world.ticks(1);
            tick++;
        }
        assertTrue(tick >= 2401 && tick <= 6001, "first whisper at tick " + tick); // the delay, counted from tick 2
        assertTrue(lines(player, ChatFormatting.DARK_RED).get(0).startsWith("<???> "));
    }

    @Test
    void aKeyWordGetsAReplyTwentyTo79TicksLater() {
        TestWorld world = new TestWorld(DAY, false);
        ServerPlayer player = world.server.join("Steve");
        // Twenty identical key words must each be answered. None may arrive by tick 19, all twenty
        // must be in by tick 79, and each must be one of the four hello replies.
        for (int i = 0; i < 20; i++) world.server.chat(player, "hello");
        world.ticks(19);
        assertTrue(lines(player, ChatFormatting.DARK_RED).isEmpty());
        world.ticks(60);
        List<String> replies = lines(player, ChatFormatting.DARK_RED);
        assertEquals(20, replies.size());
        assertTrue(List.of("<???> Hello...", "<???> I see you.", "<???> Don't talk to me.", "<???> ...hi.").containsAll(replies));
    }

    @Test
    void duskMakesEveryStalkerVanishInSmoke() {
        // Starting 50 ticks before 13000, both stalkers must survive 59 ticks and go together on
        // the 60th. Each leaves 20 particles f_123755_ at y 65, one above where it was added, plus
        // one sound f_11852_.
        TestWorld world = new TestWorld(12950, false);
        StalkerEntity first = world.addStalker(0, 0), second = world.addStalker(100, 100);
        world.ticks(59);
        assertFalse(first.isRemoved());
        world.ticks(1);
        assertTrue(first.isRemoved() && second.isRemoved());
        assertTrue(world.stalkers().isEmpty());
        assertEquals(2, world.level.particles.stream().filter(p -> p.type() == ParticleTypes.f_123755_ && p.count() == 20 && p.y() == 65).count());
        assertEquals(2, sounds(world.level, SoundEvents.f_11852_));
    }

    @Test
    void aStalkerKilledByAPlayerComesBackAsTwo() {
        TestWorld world = new TestWorld(DAY, false);
        ServerPlayer player = world.server.join("Steve");
        StalkerEntity victim = world.addStalker(100.5, 100.5);
        // A DamageSource naming the player as its cause. m_6667_ must remove the victim and leave
        // two stalkers within 3 blocks of its x and z.
        victim.m_6667_(new DamageSource("player", player, false));
        assertTrue(victim.isRemoved());
        List<StalkerEntity> copies = world.stalkers().stream()
                .filter(s -> Math.abs(s.m_20185_() - 100.5) <= 3 && Math.abs(s.m_20189_() - 100.5) <= 3).toList();
        assertEquals(2, copies.size());
    }

    // ── The rules the jobs rest on ────────────────────────────────────────

    @Test
    void theFleeDistanceIs25InForestAnd55InTheOpenAndOnlyUnder30Screams() {
        TestWorld forest = new TestWorld(DAY, true);
        ServerPlayer player = forest.server.join("Steve");
        StalkerEntity stalker = forest.onlyStalker();
        StalkerEntity.TRIGGER_SCREAMER = false;
        // In the forest, a stalker at 26 holds still. At 24 it flees to 35, within 0.75, and sets
        // TRIGGER_SCREAMER because 24 is under 30.
        forest.place(stalker, player, 26);
        forest.ticks(1);
        assertEquals(26, horizontal(stalker, player), 1e-6);
        forest.place(stalker, player, 24);
        forest.ticks(1);
        assertEquals(35, horizontal(stalker, player), 0.75);
        assertTrue(StalkerEntity.TRIGGER_SCREAMER);

        TestWorld open = new TestWorld(DAY, false);
        player = open.server.join("Alex");
        stalker = open.onlyStalker();
        StalkerEntity.TRIGGER_SCREAMER = false;
        // In the open, 54 is inside the flee distance of 55, so the stalker flees to 60. Since 54
        // is not under 30, TRIGGER_SCREAMER stays false.
        open.place(stalker, player, 54);
        open.ticks(1);
        assertEquals(60, horizontal(stalker, player), 0.75);
        assertFalse(StalkerEntity.TRIGGER_SCREAMER);
    }

    @Test
    void aJoinSpawnsNoStalkerWhenOneIsWithin200() {
        TestWorld near = new TestWorld(DAY, false);
        // The test counts on (190, 0) being within 200 of the join point, so no stalker is added.
        // At (-100, 210), about 233 from the origin, the join must add one.
        near.addStalker(190, 0);
        near.server.join("Steve");
        assertEquals(1, near.stalkers().size());
        TestWorld far = new TestWorld(DAY, false);
        far.addStalker(-100, 210);
        far.server.join("Steve");
        assertEquals(2, far.stalkers().size());
    }

    @Test
    void aStalkerIsAddedAt45WhenNoneIsWithin300AndExtrasAreDiscarded() {
        TestWorld world = new TestWorld(DAY, false);
        ServerPlayer player = world.server.join("Steve");
        StalkerEntity far = world.onlyStalker();
        // At 299.5 the lone stalker still counts as near, so the tick adds none. At 301.5 the next
        // tick adds a second stalker exactly 45 blocks from the player.
        far.m_6021_(299.5, 64, 0.5);
        world.ticks(1);
        assertEquals(1, world.stalkers().size());
        far.m_6021_(301.5, 64, 0.5);
        world.ticks(1);
        StalkerEntity near = world.stalkers().get(1);
        assertEquals(45, horizontal(near, player), 1e-6);

        // Two extra stalkers inside 300 must be discarded on the next tick. That leaves only the
        // 45-block one in the box m_82400_(300) around the player.
        world.addStalker(20, 20);
        world.addStalker(-20, 20);
        world.ticks(1);
        assertEquals(List.of(near), world.level.m_45976_(StalkerEntity.class, player.m_20191_().m_82400_(300)));
    }

    @Test
    void noCopiesAfterKillCommandOrADeathNoPlayerCaused() {
        TestWorld world = new TestWorld(DAY, false);
        // Neither DamageSource.f_19317_ nor a fall with no causing entity may leave copies behind.
        world.addStalker(0, 0).m_6667_(DamageSource.f_19317_);
        world.addStalker(10, 10).m_6667_(new DamageSource("fall", null, false));
        assertTrue(world.stalkers().isEmpty());
    }

    @Test
    void chatWordsMatchAfterTrimAndLowerCaseAndOtherWordsGetNothing() {
        TestWorld world = new TestWorld(DAY, false);
        ServerPlayer player = world.server.join("Steve");
        // Only the whole message, trimmed and lower-cased, counts. "hello there" gets nothing,
        // while "  STOP " gets one of the four stop replies within 79 ticks.
        world.server.chat(player, "hello there");
        world.server.chat(player, "  STOP ");
        world.ticks(79);
        List<String> replies = lines(player, ChatFormatting.DARK_RED);
        assertEquals(1, replies.size());
        assertTrue(List.of("<???> No.", "<???> I can't.", "<???> It's too late.", "<???> You started this.").contains(replies.get(0)));
    }

    @Test
    void theDayNightCycleDoesNothingOnItsFirstSample() {
        // A world that already starts at 13000 must keep its stalker through 20 ticks, unlike the
        // 12950 start of the dusk test.
        TestWorld world = new TestWorld(NIGHT, false);
        StalkerEntity stalker = world.addStalker(0, 0);
        world.ticks(20);
        assertFalse(stalker.isRemoved());
    }
}
