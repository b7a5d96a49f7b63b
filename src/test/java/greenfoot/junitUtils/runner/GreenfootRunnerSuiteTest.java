/*
 * Runs two classes that use GreenfootRunner and one plain class in a single JUnitCore run, each
 * test recording whether a unit test was running. The expected true, true, false shows that each
 * runner marks only its own tests as running and ends that state before the plain class runs.
 */
package greenfoot.junitUtils.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;

/**
 * Scenario tests run in one suite, with one notifier, beside a test class of another kind.
 */
public class GreenfootRunnerSuiteTest {
    /**
     * Static so the tests of all three nested classes, each made by JUnit, append to one list; its
     * order follows the order of the classes given to runClasses.
     */
    private static final List<Boolean> running = new ArrayList<>();

    @RunWith(GreenfootRunner.class)
    public static class CrabTest {
        @Test
        public void test() {
            running.add(TestRunnerState.runningUnitTest());
        }
    }

    @RunWith(GreenfootRunner.class)
    public static class FishTest {
        @Test
        public void test() {
            running.add(TestRunnerState.runningUnitTest());
        }
    }

    public static class PlainTest {
        @Test
        public void test() {
            running.add(TestRunnerState.runningUnitTest());
        }
    }

    @Test
    public void eachRunnerPreparesOnlyItsOwnTests() {
        Result result = JUnitCore.runClasses(CrabTest.class, FishTest.class, PlainTest.class);
        // The failures are put in the message so a failed run shows why.
        assertTrue(result.getFailures().toString(), result.wasSuccessful());
        assertEquals(List.of(true, true, false), running);
    }
}
