package greenfoot.junitUtils;

import greenfoot.junitUtils.runner.TestRunnerState;

/**
 * Releases the keyboard and mouse of a scenario under test when the test is over.
 */
public class EventDispatch {
    /**
     * The keyboard has left the scenario under test.
     * 
     * @throws GreenfootRunnerExpected if no unit test is running
     */
    public static void keyboardExited() throws GreenfootRunnerExpected {
        TestRunnerState.assertRunningUnitTest();
    }

    /**
     * The mouse has left the scenario under test.
     * 
     * @throws GreenfootRunnerExpected if no unit test is running
     */
    public static void mouseExited() throws GreenfootRunnerExpected {
        TestRunnerState.assertRunningUnitTest();
    }
}
