/*
 * A JUnit 5 scenario test run through the GreenfootRunner extension. The BeforeAll step installs a
 * handler and records a sound outside any test; the test expects to be marked as running, to get a
 * different handler and to find no recorded sound, and it leaves a random number queued. The
 * AfterAll step expects the extension to have ended the test, put the earlier handler back and
 * emptied the queue.
 */
package greenfoot.junitUtils.jupiter.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import greenfoot.World;
import greenfoot.core.WorldHandler;
import greenfoot.junitUtils.runner.TestRunnerState;

import java.util.Random;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/**
 * A scenario test as a learner writes it for JUnit 5, run through the extension.
 */
@ExtendWith(GreenfootRunner.class)
class GreenfootRunnerTest {
    /**
     * Static because the BeforeAll and AfterAll methods, which run outside the test, both need it.
     */
    private static WorldHandler before;

    @BeforeAll
    static void leaveStateFromBeforeTheTest() {
        WorldHandler.initialise();
        before = WorldHandler.getInstance();
        TestRunnerState.setSound("before.wav");
    }

    @Test
    void testRunsWithAFreshWorldHandlerAndClearedOutputs() {
        assertTrue(TestRunnerState.runningUnitTest());
        assertNotSame(before, WorldHandler.getInstance());
        assertEquals("", TestRunnerState.getSoundPlayed());

        World first = new World() {};
        TestRunnerState.setScenarioWorld(first);
        // The second world is expected not to replace the first one in the handler.
        TestRunnerState.setScenarioWorld(new World() {});
        assertSame(first, WorldHandler.getInstance().getWorld());

        // left queued: cleared as the test ends
        TestRunnerState.setRandom(7, Object.class);
    }

    @AfterAll
    static void previousStateIsBackAndInputsCleared() {
        assertFalse(TestRunnerState.runningUnitTest());
        assertSame(before, WorldHandler.getInstance());
        // With an empty queue a draw bounded by 1 gives 0; a 7 would mean the value queued in the
        // test outlived it.
        assertEquals(0, TestRunnerState.getRandomNumber(new Random(), 1));
    }
}
