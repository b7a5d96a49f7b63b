package greenfoot.junitUtils.runner;

import greenfoot.junitUtils.EventDispatch;

import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * A Junit extension that can be used to prepare the scenario for testing using the jUnit5 testing tool.
 *
 */
public class JUnit5Runner implements BeforeEachCallback, AfterEachCallback {

    @Override
    public void beforeEach(ExtensionContext context) throws Exception {
        TestRunnerState.beginUnitTest();
        TestRunnerState.resetOutputs();
    }

    @Override
    public void afterEach(ExtensionContext context) throws Exception {
        // This is the same order as the JUnit 4 listener: release the devices, clear the inputs,
        // and only then restore the previous WorldHandler.
        EventDispatch.keyboardExited();
        EventDispatch.mouseExited();
        TestRunnerState.resetInputs();
        TestRunnerState.endUnitTest();
    }

}
