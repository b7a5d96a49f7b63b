package greenfoot.util;

import greenfoot.platforms.standalone.GreenfootUtilDelegateStandAlone;

/**
 * Utilities whose work depends on where the scenario runs: a delegate for that place does it.
 */
public class GreenfootUtil {
    private static GreenfootUtilDelegateStandAlone delegate;

    /**
     * Installs the delegate that does the work.
     * 
     * @param newDelegate the delegate
     */
    public static void initialise(GreenfootUtilDelegateStandAlone newDelegate) {
        delegate = newDelegate;
    }

    /**
     * @return the name of the user running the scenario
     * @throws IllegalStateException if no delegate is installed
     */
    public static String getUserName() {
        if (delegate == null) {
            throw new IllegalStateException("GreenfootUtil has no delegate installed");
        }
        return delegate.getUserName();
    }
}
