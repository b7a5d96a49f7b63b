package greenfoot.junitUtils.runner;

import greenfoot.junitUtils.EventDispatch;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.InitializationError;

/**
 * A Junit runner that can be used to prepare the scenario for testing using the jUnit testing tool.
 * 
 *
 */
public class GreenfootRunner extends BlockJUnit4ClassRunner {
    /**
     * Constructor
     * 
     * @param clazz
     * @throws InitializationError
     */
    public GreenfootRunner(Class<?> clazz) throws InitializationError {
        // The class under test is passed straight to the JUnit 4 runner. All Greenfoot setup and
        // teardown is done by the listener added in run.
        super(clazz);
    }

    @Override
    public void run(final RunNotifier notifier) {
        // A listener is added for this class's run and removed after it. Outputs are cleared when
        // a test starts, and inputs only once it finishes, so unused queued values never reach the
        // next test.
        RunListener listener = new RunListener() {
            @Override
            public void testStarted(Description description) throws Exception {
                TestRunnerState.beginUnitTest();
                TestRunnerState.resetOutputs();
            }

            @Override
            public void testFinished(Description description) throws Exception {
                // Keyboard and mouse are released while the test's WorldHandler is still in place,
                // because endUnitTest below puts the previous handler back.
                EventDispatch.keyboardExited();
                EventDispatch.mouseExited();
                TestRunnerState.resetInputs();
                TestRunnerState.endUnitTest();
            }

        };
        notifier.addListener(listener);
        try {
            super.run(notifier);
        }
        finally {
            notifier.removeListener(listener);
        }
    }
}
