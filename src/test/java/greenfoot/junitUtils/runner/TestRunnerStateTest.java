/*
 * Checks TestRunnerState on its own, outside any runner. Random numbers and ask answers are queued
 * per class: a call takes from the queue of the innermost Actor or World on the stack when that
 * class has one, and from the shared queue otherwise. Outputs such as delay, speed and sound are
 * recorded and used up when matched by value. started runs on a change of world or after a stop,
 * and beginUnitTest and endUnitTest swap the WorldHandler and allow test-only input. Every test
 * starts with both inputs and outputs reset.
 */
package greenfoot.junitUtils.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import greenfoot.Actor;
import greenfoot.World;
import greenfoot.core.WorldHandler;
import greenfoot.junitUtils.EventDispatch;
import greenfoot.junitUtils.GreenfootRunnerExpected;

import java.util.Random;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TestRunnerStateTest {
    // nextInt(1) is always 0, so any other result came from a queue
    private static final Random generator = new Random();

    static class Crab extends Actor {
        int random() {
            return TestRunnerState.getRandomNumber(generator, 1);
        }

        String ask() {
            return TestRunnerState.getAsk();
        }
    }

    /**
     * Fish never gets a queue of its own, so its calls always fall back to the shared queue.
     */
    static class Fish extends Actor {
        int random() {
            return TestRunnerState.getRandomNumber(generator, 1);
        }

        String ask() {
            return TestRunnerState.getAsk();
        }
    }

    /**
     * Counts its started calls, so the tests can see how many times setStarted ran it.
     */
    static class Sea extends World {
        int started;

        @Override
        public void started() {
            started++;
        }

        int random() {
            return TestRunnerState.getRandomNumber(generator, 1);
        }

        /**
         * Sea calls through Crab, so Crab, not Sea, is the innermost Actor or World on the stack.
         */
        int randomOf(Crab crab) {
            return crab.random();
        }
    }

    @BeforeEach
    void clearQueues() {
        // The state is static and shared by all tests, so both resets keep one test's queued or
        // recorded values out of the next.
        TestRunnerState.resetInputs();
        TestRunnerState.resetOutputs();
    }

    @Test
    void randomNumbersComeFromTheCallersQueue() {
        TestRunnerState.setRandom(4, Crab.class);
        TestRunnerState.setRandom(5, Crab.class);
        TestRunnerState.setRandom(6, Sea.class);
        // Object.class fills the shared queue.
        TestRunnerState.setRandom(9, Object.class);
        // String is neither Actor nor World, so the draws below show its 8 queued in the shared
        // queue behind the 9.
        TestRunnerState.setRandom(8, String.class);
        Sea sea = new Sea();
        Crab crab = new Crab();

        // The queues are now Crab [4, 5], Sea [6] and shared [9, 8]; Crab draws 4, the call
        // through Sea draws Crab's 5, Sea draws 6.
        assertEquals(4, crab.random());
        // the innermost Actor or World on the stack is the caller
        assertEquals(5, sea.randomOf(crab));
        assertEquals(6, sea.random());
        // a caller with its own, empty, queue does not use the shared one
        assertEquals(0, crab.random());
        // a caller without a queue, and any other class, use the shared one
        assertEquals(9, new Fish().random());
        assertEquals(8, TestRunnerState.getRandomNumber(generator, 1));
        // Both the shared queue and Crab's are empty now, so the draw falls through to the
        // generator, which gives 0.
        assertEquals(0, TestRunnerState.getRandomNumber(generator, 1));
    }

    @Test
    void askAnswersComeFromTheCallersQueue() {
        TestRunnerState.setAsk("left", Crab.class);
        TestRunnerState.setAsk("shared", Object.class);

        assertEquals("left", new Crab().ask());
        // The queue belongs to the class, not the object, so a new Crab finds it empty and gets
        // "".
        assertEquals("", new Crab().ask());
        assertEquals("shared", new Fish().ask());
        assertEquals("", TestRunnerState.getAsk());
    }

    @Test
    void outputsAreRecordedAndMatchedByValue() {
        TestRunnerState.setDelay(7);
        TestRunnerState.setDelay(0);
        // A value is matched anywhere among the recorded delays and used up: 0 matches once, then
        // no more.
        assertTrue(TestRunnerState.getDelay(0));
        assertFalse(TestRunnerState.getDelay(0));
        assertEquals(7, TestRunnerState.getDelay());
        // getDelay() gives the remaining 7 and then -1 once none is left.
        assertEquals(-1, TestRunnerState.getDelay());

        TestRunnerState.setSpeed(50);
        TestRunnerState.setSpeed(0);
        assertTrue(TestRunnerState.getSpeed(0));
        assertEquals(50, TestRunnerState.getSpeed());
        assertEquals(-1, TestRunnerState.getSpeed());

        TestRunnerState.setSound("pop.wav");
        TestRunnerState.setSound("pop.wav");
        assertTrue(TestRunnerState.getSoundPlayed("pop.wav"));
        assertTrue(TestRunnerState.getSoundPlayed("pop.wav"));
        // Two identical sounds are recorded, so they match twice and the third match fails.
        assertFalse(TestRunnerState.getSoundPlayed("pop.wav"));
        assertEquals("", TestRunnerState.getSoundPlayed());
    }

    @Test
    void startedRunsOncePerChangeOfWorldUntilStopped() {
        // Stopping first means the first setStarted counts as a start.
        TestRunnerState.setStop();
        Sea first = new Sea();
        Sea second = new Sea();

        TestRunnerState.setStarted(first);
        TestRunnerState.setStarted(first);
        TestRunnerState.setStarted(second);
        // Tracing the calls: first 1, first again 1 (same world), second 1, first 2, as the world
        // changed back.
        TestRunnerState.setStarted(first);
        assertEquals(2, first.started);
        assertEquals(1, second.started);

        TestRunnerState.setStop();
        TestRunnerState.setStarted(first);
        // After a stop, starting the same world counts again: 2 becomes 3.
        assertEquals(3, first.started);
    }

    @Test
    void testBoundariesRestoreTheHandlerAndGateTestOnlyInput() throws Exception {
        WorldHandler.initialise();
        WorldHandler before = WorldHandler.getInstance();
        // Outside a unit test, test-only input throws or, like the mic level, is ignored and reads
        // -1.
        assertThrows(GreenfootRunnerExpected.class, EventDispatch::keyboardExited);
        TestRunnerState.setMicLevel(3);
        assertEquals(-1, TestRunnerState.getMicLevel());

        TestRunnerState.beginUnitTest();
        // Beginning twice and ending once still restores the original handler, so the second begin
        // is expected not to overwrite the one saved.
        TestRunnerState.beginUnitTest();
        // The fresh handler made for the test has no world.
        assertNull(WorldHandler.getInstance().getWorld());
        TestRunnerState.setMicLevel(3);
        assertEquals(3, TestRunnerState.getMicLevel());
        // The mic level is used up by the first read, leaving -1.
        assertEquals(-1, TestRunnerState.getMicLevel());
        TestRunnerState.endUnitTest();
        assertSame(before, WorldHandler.getInstance());

        // ending again outside a test changes nothing
        TestRunnerState.endUnitTest();
        assertSame(before, WorldHandler.getInstance());
        assertFalse(TestRunnerState.runningUnitTest());
    }
}
