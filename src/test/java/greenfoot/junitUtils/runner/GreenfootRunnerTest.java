/*
 * A JUnit 4 scenario test run through GreenfootRunner. The BeforeClass step installs a handler and
 * records a delay outside any test; the test expects to be marked as running, to get a different
 * handler, to find no delay recorded and to keep the first world it sets, and it leaves an ask
 * answer queued. The AfterClass step expects the earlier handler back and the queue emptied.
 */
package greenfoot.junitUtils.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import greenfoot.World;
import greenfoot.core.WorldHandler;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A scenario test as a learner writes it for JUnit 4, run through the runner.
 */
@RunWith(GreenfootRunner.class)
public class GreenfootRunnerTest {
    /**
     * Static so the class-level setup and teardown, which run outside the test, share it.
     */
    private static WorldHandler before;

    @BeforeClass
    public static void leaveStateFromBeforeTheTest() {
        WorldHandler.initialise();
        before = WorldHandler.getInstance();
        TestRunnerState.setDelay(5);
    }

    @Test
    public void testRunsWithAFreshWorldHandlerAndClearedOutputs() {
        assertTrue(TestRunnerState.runningUnitTest());
        assertNotSame(before, WorldHandler.getInstance());
        // -1 means no delay is recorded, so the 5 recorded before the test was cleared.
        assertEquals(-1, TestRunnerState.getDelay());

        World first = new World() {};
        TestRunnerState.setScenarioWorld(first);
        TestRunnerState.setScenarioWorld(new World() {});
        // A second world set in the same test is expected not to replace the first.
        assertSame(first, WorldHandler.getInstance().getWorld());

        // left queued: cleared as the test ends
        TestRunnerState.setAsk("left over", Object.class);
    }

    @AfterClass
    public static void previousStateIsBackAndInputsCleared() {
        assertFalse(TestRunnerState.runningUnitTest());
        assertSame(before, WorldHandler.getInstance());
        // An empty ask queue answers "", so the answer queued in the test did not survive.
        assertEquals("", TestRunnerState.getAsk());
    }
}
