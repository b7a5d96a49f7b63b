package greenfoot.junitUtils.runner;

import bluej.runtime.ExecServer;

import greenfoot.Actor;
import greenfoot.World;
import greenfoot.core.WorldHandler;
import greenfoot.junitUtils.EventDispatch;
import greenfoot.junitUtils.GreenfootRunnerExpected;
import greenfoot.platforms.standalone.GreenfootUtilDelegateStandAlone;
import greenfoot.util.GreenfootUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * The class to hold information about the system being run during a test. Information about the
 * IO, such as inputs and outputs are also stored here.
 * 
 *
 */
public class TestRunnerState {
    /**
     * This flag is true from the first beginUnitTest until endUnitTest. While it is set, a
     * repeated begin saves nothing again.
     */
    private static boolean started = false;
    
    private static boolean pause = false;
    
    private static World lastWorldStarted = null;

    /**
     * This holds the handler that was in place before the test began. endUnitTest puts it back and
     * clears this field.
     */
    private static WorldHandler previousWorldHandler = null;

    /**
     * Start up - user asked to run execution
     * 
     */
    static synchronized void beginUnitTest() {
        // Only the first begin saves the handler. If begin is called twice without an end, the
        // handler from before the test is still the one restored, not the test's own handler.
        if (! started) {
            started = true;
            pause = false;
            lastWorldStarted = null;
            previousWorldHandler = WorldHandler.getInstance();
            WorldHandler.initialise();
        }
        // If GreenfootUtil has no usable delegate yet, install the standalone one
        try {
            GreenfootUtil.getUserName();
        }
        catch (Exception e) {
            GreenfootUtil.initialise(new GreenfootUtilDelegateStandAlone());
        }
    }

    /**
     * Cleanup after test completed
     * 
     */
    static synchronized void endUnitTest() {
        // GreenfootRunnerExpected from event dispatch is printed rather than rethrown, so it does
        // not fail the test's teardown.
        try {
            EventDispatch.keyboardExited();
            EventDispatch.mouseExited();
            if (started) {
                // put back the original WorldHandler
                WorldHandler.setInstance(previousWorldHandler);
                previousWorldHandler = null;
                started = false;
            }
        }
        catch (GreenfootRunnerExpected e) {
            e.printStackTrace();
        }
    }

    /**
     * @return true if we are currently running a unit test, false otherwise
     */
    public static boolean runningUnitTest() {
        return started;
    }
    
    /**
     * Set the World that will be used during the test for the scenario
     * 
     * @param world
     *            The scenario world being tested
     */
    public static synchronized void setScenarioWorld(World world) {
        // The first world set during a test stays in place. Later calls are ignored while a world
        // is already set.
        if (!WorldHandler.getInstance().checkWorldSet()) {
            WorldHandler.getInstance().setWorld(world, false);
        }
    }

    /**
     * 
     * @throws GreenfootRunnerExpected
     *             if we are not running a unit test
     */
    public static void assertRunningUnitTest() throws GreenfootRunnerExpected {
        if (! runningUnitTest()) {
            throw new GreenfootRunnerExpected();
        }
    }
    
    /**
     * Sets the start of the outputs
     */
    public static void resetOutputs() {
        // Every test starts unpaused and with empty delay, speed and sound records.
        pause = false;
        initDelay();
        initSpeed();
        initSoundPlayed();
    }
    
    /**
     * Sets the start of the inputs
     */
    public static void resetInputs() {
        initRandomNumber();
        initAsk();
        initMicLevel();
    }

    /**
     * @return true where it is not in pause mode. (false otherwise)
     */
    public static boolean isStart() {
        return !pause;
    }

    /**
     * Sets on start mode.
     */
    public static void setStart() {
        pause = false;
    }
    
    /**
     * @return true where it is in pause mode. (false otherwise)
     */
    public static boolean isStop() {
        return pause;
    }

    /**
     * Sets on stop mode.
     */
    public static void setStop() {
        // Clearing the last started world means the next setStarted calls started() again, even
        // for the same world.
        lastWorldStarted=null;
        pause = true;
    }
    
    /**
     * Set the given world as started, if it is not already started
     * @param world The world to start
     */
    public static void setStarted(World world) {
        // started() runs once for each change of world. For worlds A, B, A it runs three times,
        // but for A, A it runs once.
        if (world != null && lastWorldStarted != world) {
            world.started();
            lastWorldStarted = world;
        }
    }
    
    //***************************************STORING RANDOM NUMBERS COMING FROM STUDENT CODE *********************************

    private static HashMap<String, ArrayList<Integer>> randomQueue = new HashMap<String, ArrayList<Integer>>();

    /**
     * A new test - initialise the random list
     */
    private static void initRandomNumber() {
        randomQueue.clear();
    }

    /**
     * Set the next random to return.
     * 
     * @param nextNumber
     *            The next random to return
     * @param callerClass
     *            The class that wants to set the next random
     */
    public static void setRandom(final int nextNumber, Class<?> callerClass) {
        // The key is the exact class name, not a superclass. Any class that is neither an Actor
        // nor a World shares the java.lang.Object queue.
        String callerClassName;
        if (Actor.class.isAssignableFrom(callerClass)) {
            callerClassName = callerClass.getName();
        }
        else if (World.class.isAssignableFrom(callerClass)) {
            callerClassName = callerClass.getName();
        }
        else {
            callerClassName = Object.class.getName();
        }

        if (!randomQueue.containsKey(callerClassName)) {
            randomQueue.put(callerClassName, new ArrayList<Integer>());
        }

        randomQueue.get(callerClassName).add(nextNumber);
    }

    /**
     * Get the next random to return. If none is set the random generated is the one by a random
     * generator.
     * 
     * @param randomGenerator
     *            The random generator
     * @param n
     *            The bound on the random number to be returned. Must be positive. (See 
     *            {@link java.util.Random#nextInt(int)}).
     *     
     * @return The next random to return
     */
    public static int getRandomNumber(Random randomGenerator, int n) {
        String objectClassName = Object.class.getName();
        String callerClassName = objectClassName;
        // The stack is walked from the innermost frame. The first Actor or World class found gives
        // the key, so an Actor method called from a World uses the Actor's queue. Frames whose
        // class cannot be loaded are skipped.
        for (StackTraceElement traceElement : Thread.currentThread().getStackTrace()) {
            try {
                if (Actor.class.isAssignableFrom(getClass(traceElement.getClassName()))) {
                    callerClassName = traceElement.getClassName();
                    break;
                }
                else if (World.class.isAssignableFrom(getClass(traceElement.getClassName()))) {
                    callerClassName = traceElement.getClassName();
                    break;
                }
            }
            catch (ClassNotFoundException e) {
            }
        }
        
        


        // Once the caller has a key, even an empty one, its own queue decides the result and the
        // shared Object queue is not used. For example, with an empty caller queue and Object
        // queue [3], the result comes from nextInt(n).
        if (randomQueue.containsKey(callerClassName)) {
            if (randomQueue.get(callerClassName).isEmpty()) {
                // n must be positive, or nextInt throws IllegalArgumentException.
                return randomGenerator.nextInt(n);
            }
            else {
                // Queued values come back in the order they were added and are not checked against
                // n. If 10 is queued and n is 5, the call still returns 10.
                return randomQueue.get(callerClassName).remove(0);
            }
        }
        else if (randomQueue.containsKey(objectClassName) && !randomQueue.get(objectClassName).isEmpty()) {
            return randomQueue.get(objectClassName).remove(0);
        }

        // nothing queued: fall back to the random generator
        return randomGenerator.nextInt(n);
    }

    //***************************************STORING THE ASK ANSWERS COMING FROM STUDENT CODE *********************************
    private static HashMap<String, ArrayList<String>> askQueue = new HashMap<String, ArrayList<String>>();

    /**
     * A new test - initialise the ask list
     */
    private static void initAsk() {
        askQueue.clear();
    }

    /**
     * Gets the next answer to an Ask. If none is set an empty string is returned.
     * 
     */
    public static String getAsk() {
        String objectClassName = Object.class.getName();
        String callerClassName = objectClassName;
        for (StackTraceElement traceElement : Thread.currentThread().getStackTrace()) {
            try {
                
                if (Actor.class.isAssignableFrom(getClass(traceElement.getClassName()))) {
                    callerClassName = traceElement.getClassName();
                    break;
                }
                else if (World.class.isAssignableFrom(getClass(traceElement.getClassName()))) {
                    callerClassName = traceElement.getClassName();
                    break;
                }
            }
            catch (ClassNotFoundException e) {
            }
        }

        // Answers follow the same rule as random numbers: the caller's own queue first, then the
        // shared Object queue, otherwise an empty string.
        if (askQueue.containsKey(callerClassName)) {
            if(askQueue.get(callerClassName).isEmpty()) {
                return "";
            }
            else{
                return askQueue.get(callerClassName).remove(0);
            }
        }
        else if (askQueue.containsKey(objectClassName) && !askQueue.get(objectClassName).isEmpty()) {
            return askQueue.get(objectClassName).remove(0);
        }

        return "";
    }
        
    /**
     * Set the next ask to be answered with the given answer.
     * 
     * @param nextAsk
     *            The answer for the next Ask.
     * @param callerClass
     *            The class that wants to set the answer
     */
    public static void setAsk(final String nextAsk, Class<?> callerClass) {
        String callerClassName;
        if (Actor.class.isAssignableFrom(callerClass)) {
            callerClassName = callerClass.getName();
        }
        else if (World.class.isAssignableFrom(callerClass)) {
            callerClassName = callerClass.getName();
        }
        else {
            callerClassName = Object.class.getName();
        }

        if (!askQueue.containsKey(callerClassName)) {
            askQueue.put(callerClassName, new ArrayList<String>());
        }

        askQueue.get(callerClassName).add(nextAsk);
    }

    
    
    //***************************************STORING THE MIC LEVELS COMING FROM STUDENT CODE *********************************
    private static ArrayList<Integer> micLevelQueue = new ArrayList<Integer>();

    /**
     * A new test - initialise the mic level list
     */
    private static void initMicLevel() {
        micLevelQueue.clear();
    }

    /**
     * Add a Mic level to the list
     * 
     * @param level
     *            The level for the Mic input
     */
    public static void setMicLevel(int level) {
        // Levels are only queued while a unit test is running. Calls outside a test are dropped.
        if (started) {
            micLevelQueue.add(level);
        }
    }

    /**
     * Returns the accepted Mic Level. 
     * <p>
     * If there is nothing in the queue then it returns -1, otherwise it removes and returns the
     * first mic level in the queue.
     * 
     * @return
     *          The first mic level in the queue
     */
    public static int getMicLevel() {
        // -1 means nothing is queued, so a queued level of -1 cannot be told apart from an empty
        // queue.
        if (micLevelQueue.isEmpty()) {
            return -1;
        }
        return micLevelQueue.remove(0);
    }

    //***************************************STORING THE DELAYS COMING FROM STUDENT CODE *********************************
    private static ArrayList<Integer> delayQueue = new ArrayList<Integer>();

    /**
     * A new test - initialise the delay list
     */
    private static void initDelay() {
        delayQueue.clear();
    }

    /**
     * Get the next delay on the list. If none is set, -1 is returned.
     * 
     * @return The first delay in the list
     */
    public static int getDelay() {
        // This and getDelay(int) consume the same queue. A value matched by the check is no longer
        // returned here.
        if (delayQueue.isEmpty()) {
            return -1;
        }
        return delayQueue.remove(0);
    }
    
    /**
     * Set a new delay to the list.
     * 
     * @param time
     *            The time
     */
    public static void setDelay(final int time) {
        delayQueue.add(time);
    }

    /**
     * Check if a particular delay has been used
     * 
     * @param delay
     *            The delay to look for
     * @return A boolean whether the delay has been used or not.
     */
    public static boolean getDelay(final int delay) {
        // Boxing chooses remove(Object). A plain int would call remove(int) and remove by index
        // instead. Only the first equal entry is removed, so a delay queued twice can be matched
        // twice.
        return delayQueue.remove(Integer.valueOf(delay));
    }
    
    //***************************************STORING THE SPEEDS COMING FROM STUDENT CODE *********************************
    private static ArrayList<Integer> speedQueue = new ArrayList<Integer>();

    /**
     * A new test - initialise the speed list
     */
    private static void initSpeed() {
        speedQueue.clear();
    }

    /**
     * Get the next speed on the list. If none is set, -1 is returned.
     * 
     * @return The first speed in the list
     */
    public static int getSpeed() {
        if (speedQueue.isEmpty()) {
            return -1;
        }
        return speedQueue.remove(0);
    }
    
    /**
     * Set a new speed to the list.
     * 
     * @param speed
     *            The speed
     */
    public static void setSpeed(final int speed) {
        speedQueue.add(speed);
    }

    /**
     * Check if a particular speed has been used
     * 
     * @param speed
     *            The speed to look for
     * @return A boolean whether the speed has been used or not.
     */
    public static boolean getSpeed(final int speed) {
        // Boxing chooses remove(Object), not removal by index. Each queued speed can be matched
        // once.
        return speedQueue.remove(Integer.valueOf(speed));
    }

    //***************************************STORING THE SOUNDS COMING FROM STUDENT CODE *********************************
    private static ArrayList<String> soundPlayedQueue = new ArrayList<String>();

    /**
     * A new test - initialise the list
     */
    private static void initSoundPlayed() {
        soundPlayedQueue.clear();
    }

    /**
     * Get the next sound on the list. 
     * 
     * @return The first sound played in the list or a blank string if none is in the list.
     */
    public static String getSoundPlayed() {
        if (soundPlayedQueue.isEmpty()) {
            return "";
        }
        return soundPlayedQueue.remove(0);
    }
    
    /**
     * Set a new sound to the list.
     * 
     * @param soundFile
     *            The sound file
     */
    public static void setSound(final String soundFile) {
        soundPlayedQueue.add(soundFile);
    }

    /**
     * Check if a particular sound has been played
     * 
     * @param soundPlayed
     *            The sound file to look for
     * @return A boolean whether the sound has been played or not.
     */
    public static boolean getSoundPlayed(final String soundPlayed) {
        // Only the first equal entry is removed. A sound played twice must be checked twice to
        // clear both records.
        return soundPlayedQueue.remove(soundPlayed);
    }
    
    /**
     * Load a class by name - even one in the unnamed package
     * 
     * @param className
     * @throws ClassNotFoundException
     */
    private static Class<?> getClass(String className) throws ClassNotFoundException {
        try {
            // Class.forName uses this class's loader and initialises the class. If it throws,
            // ExecServer loads the class instead, and any failure from that call goes to the
            // caller.
            return Class.forName(className);
        } catch (Exception e) {
            return ExecServer.loadAndInitClass(className);
        }
    }

}
