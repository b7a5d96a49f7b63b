package greenfoot.guifx.classes;

import greenfoot.guifx.GreenfootStage;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import threadchecker.OnThread;
import threadchecker.Tag;

/**
 * A group of classes in the class diagram: each top-level class by name, with its subclasses
 * indented beneath it.
 */
@OnThread(Tag.FXPlatform)
public class ClassGroup extends VBox
{
    // The indent of each level of subclasses, in pixels
    private static final double INDENT = 20;

    private final List<GClassNode> topLevel = new ArrayList<>();

    /**
     * @param greenfootStage the window that shows the diagram
     */
    public ClassGroup(GreenfootStage greenfootStage)
    {
    }

    /**
     * Replaces the classes of this group and shows them.
     *
     * @param classes the new top-level classes
     */
    public void setClasses(List<GClassNode> classes)
    {
        topLevel.clear();
        topLevel.addAll(classes);
        updateAfterAdd();
    }

    /**
     * @return the live list of top-level classes; call updateAfterAdd after changing it
     */
    public List<GClassNode> getLiveTopLevelClasses()
    {
        return topLevel;
    }

    /**
     * Shows the classes as they are now in the live list.
     */
    public void updateAfterAdd()
    {
        getChildren().clear();
        addRows(topLevel, 0);
    }

    private void addRows(List<GClassNode> classes, int depth)
    {
        for (GClassNode node : classes)
        {
            Label row = new Label(node.getName());
            row.setPadding(new Insets(0, 0, 0, depth * INDENT));
            getChildren().add(row);
            addRows(node.getSubClasses(), depth + 1);
        }
    }

    /**
     * Writes the image selected for each class, subclasses included, as class.NAME.image.
     * A class with no image writes nothing.
     *
     * @param p where to write
     */
    public void saveImageSelections(Properties p)
    {
        saveImageSelections(p, topLevel);
    }

    private static void saveImageSelections(Properties p, List<GClassNode> classes)
    {
        for (GClassNode node : classes)
        {
            if (node.getImageFilename() != null)
            {
                p.setProperty("class." + node.getName() + ".image", node.getImageFilename());
            }
            saveImageSelections(p, node.getSubClasses());
        }
    }
}
