package greenfoot.junitUtils;

/**
 * Thrown when something that only works during a unit test is used while none is running.
 */
public class GreenfootRunnerExpected extends Exception {
    /**
     * Constructor
     */
    public GreenfootRunnerExpected() {
        super("This can only be used while a unit test is running");
    }
}
