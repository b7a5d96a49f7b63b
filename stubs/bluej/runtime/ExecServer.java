// Stand-in for the IDE's execution server, which runs user code in the debug VM. Only the class
// loading that the scenario tests use is here.
package bluej.runtime;

/**
 * Loads user classes for code that runs scenario tests.
 */
public class ExecServer
{
    /**
     * Load and initialise a class through the current thread's context class loader, so that
     * classes of the user's scenario (even in the unnamed package) can be found.
     *
     * @param className the binary name of the class
     * @return the loaded and initialised class
     * @throws ClassNotFoundException if the class cannot be found
     */
    public static Class<?> loadAndInitClass(String className) throws ClassNotFoundException
    {
        return Class.forName(className, true, Thread.currentThread().getContextClassLoader());
    }
}
