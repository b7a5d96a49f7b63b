/*
 * A source that reports a scenario's width and height.
 */
package greenfoot.export.bug;

public interface ScenarioDimension
{

    public int getWidth();

    public int getHeight();
}
