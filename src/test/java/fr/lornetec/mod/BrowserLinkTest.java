/*
 * Checks that the mod starts exactly one thread named StalkerYouTubeThread after the local player
 * first joins. Neither a second player nor a join in a second world adds another thread. The test
 * also requires at least two seconds to have passed since it began once that thread ends or 5 s
 * elapse.
 */
package fr.lornetec.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Alone in its run: the link opens once per run of the game. */
class BrowserLinkTest {

    private static List<Thread> linkThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("StalkerYouTubeThread")).toList();
    }

    @Test
    void theLinkIsAskedForTwoSecondsAfterTheLocalPlayersFirstJoinOnly() throws Exception {
        long start = System.nanoTime();
        TestWorld world = new TestWorld(1000, false);
        assertTrue(linkThreads().isEmpty());
        world.server.join("Steve");
        world.client.tick();
        List<Thread> threads = linkThreads();
        assertEquals(1, threads.size());

        world.server.join("Alex");
        TestWorld next = new TestWorld(1000, false);
        next.server.join("Steve");
        next.client.tick();
        // The list must hold the same single thread as before, so neither later join started a new
        // one.
        assertEquals(threads, linkThreads());

        threads.get(0).join(5000);
        assertTrue(System.nanoTime() - start >= 2e9);
    }
}
