/*
 * Reports a width and height of zero. Constructing one registers it as the shared dimension in
 * GreenfootScenarioDimension.
 */
package greenfoot.export.bug;

public class GreenfootScenarioJUnit implements ScenarioDimension
{
    public GreenfootScenarioJUnit()
    {
        GreenfootScenarioDimension.setScenarioDimension(this);
    }
    public int getWidth()
    {
        return 0;
    }

    public int getHeight()
    {
        return 0;
    }
}
