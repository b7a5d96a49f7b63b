/*
 * Keeps one replaceable ScenarioDimension in a static field and forwards width and height queries
 * to it. By default it holds a GreenfootScenarioJUnit, which reports zero for both.
 */
package greenfoot.export.bug;

public class GreenfootScenarioDimension
{
    private static ScenarioDimension scenarioDimension = new GreenfootScenarioJUnit();

    public static void setScenarioDimension(ScenarioDimension scenarioDimension)
    {
        GreenfootScenarioDimension.scenarioDimension = scenarioDimension;
    }

    public static int getWidth()
    {
        return scenarioDimension.getWidth();
    }

    public static int getHeight()
    {
        return scenarioDimension.getHeight();
    }
}
