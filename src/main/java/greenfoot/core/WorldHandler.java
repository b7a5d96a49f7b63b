package greenfoot.core;

import greenfoot.World;

/**
 * Holds the world of the running scenario. One handler is current at a time; a unit test runs
 * with a fresh one.
 */
public class WorldHandler {
    private static WorldHandler instance;

    private World world;

    /**
     * Makes a fresh handler, with no world, the current one.
     */
    public static synchronized void initialise() {
        instance = new WorldHandler();
    }

    /**
     * @return the current handler
     */
    public static synchronized WorldHandler getInstance() {
        return instance;
    }

    /**
     * Makes the given handler the current one.
     * 
     * @param handler the handler to make current
     */
    public static synchronized void setInstance(WorldHandler handler) {
        instance = handler;
    }

    /**
     * Sets the world of this handler.
     * 
     * @param world the world
     * @param byUserCode whether the user's own code set it
     */
    public synchronized void setWorld(World world, boolean byUserCode) {
        this.world = world;
    }

    /**
     * @return true if this handler has a world
     */
    public synchronized boolean checkWorldSet() {
        return world != null;
    }

    /**
     * @return this handler's world, or null if none is set
     */
    public synchronized World getWorld() {
        return world;
    }
}
