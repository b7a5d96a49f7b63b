package greenfoot.guifx.classes;

import java.util.List;

import threadchecker.OnThread;
import threadchecker.Tag;

/**
 * One class of the scenario in the class diagram, with its subclasses.
 */
@OnThread(Tag.FXPlatform)
public class GClassNode
{
    private final String name;
    private final String imageFilename;
    private final List<GClassNode> subClasses;

    /**
     * @param name the class's name
     * @param imageFilename the file of the image selected for the class, or null for none
     * @param subClasses the class's direct subclasses
     */
    public GClassNode(String name, String imageFilename, List<GClassNode> subClasses)
    {
        this.name = name;
        this.imageFilename = imageFilename;
        this.subClasses = subClasses;
    }

    /**
     * @return the class's name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @return the file of the image selected for the class, or null for none
     */
    public String getImageFilename()
    {
        return imageFilename;
    }

    /**
     * @return the class's direct subclasses
     */
    public List<GClassNode> getSubClasses()
    {
        return subClasses;
    }
}
