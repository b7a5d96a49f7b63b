package greenfoot;

/**
 * The base of a scenario's worlds. A scenario's world extends this class.
 */
public abstract class World {
    /**
     * Called when the scenario starts running in this world. A world overrides it to act on the
     * start; by default it does nothing.
     */
    public void started() {
    }
}
