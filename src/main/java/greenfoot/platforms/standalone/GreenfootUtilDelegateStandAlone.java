package greenfoot.platforms.standalone;

/**
 * The GreenfootUtil delegate for a scenario that runs on its own, outside the IDE.
 */
public class GreenfootUtilDelegateStandAlone {
    /**
     * @return the system's name for the user running the scenario
     */
    public String getUserName() {
        return System.getProperty("user.name");
    }
}
