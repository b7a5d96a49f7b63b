package greenfoot.guifx.classes;

import greenfoot.guifx.GreenfootStage;

import threadchecker.OnThread;
import threadchecker.Tag;

/**
 * The group of test classes in a GClassDiagramTest. Once it shows test classes, the diagram's
 * title is shown above it.
 */
@OnThread(Tag.FXPlatform)
public class ClassGroupTest extends ClassGroup
{
    private final GClassDiagramTest diagram;

    /**
     * @param diagram the diagram this group belongs to
     * @param greenfootStage the window that shows the diagram
     */
    public ClassGroupTest(GClassDiagramTest diagram, GreenfootStage greenfootStage)
    {
        super(greenfootStage);
        this.diagram = diagram;
    }

    /**
     * Shows the test classes, and the diagram's title if there are any. With none, the title
     * stays as it is.
     */
    @Override
    public void updateAfterAdd()
    {
        super.updateAfterAdd();
        if (!getLiveTopLevelClasses().isEmpty())
        {
            diagram.activateTitle();
        }
    }
}
