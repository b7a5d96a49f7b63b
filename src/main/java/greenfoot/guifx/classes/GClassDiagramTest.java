/*
 * Lays out a class diagram as a BorderPane, with ordinary classes in the top region and test
 * classes in the bottom region, each in its own class group. A bold title can be placed in the
 * centre between them with activateTitle and removed with desactivateTitle. Most methods forward
 * to one or both groups, so callers choose which group to fill or refresh.
 */
package greenfoot.guifx.classes;

import bluej.Config;

import greenfoot.guifx.GreenfootStage;

import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Region;
import javafx.scene.text.Text;

import threadchecker.OnThread;
import threadchecker.Tag;

// A class diagram which shows the test classes separately from the other classes,
// with an optional title between them

@OnThread(Tag.FXPlatform)
public class GClassDiagramTest extends BorderPane
{
    private final ClassGroupTest testClasses;
    private final ClassGroup otherClasses;

    private final Text title;

    public GClassDiagramTest(GreenfootStage greenfootStage)
    {
        getStyleClass().add("gclass-diagram");
        // The test group is given this pane as well as the stage, unlike the other group.
        testClasses = new ClassGroupTest(this, greenfootStage);
        otherClasses = new ClassGroup(greenfootStage);

        setTop(otherClasses);

        setBottom(testClasses);

        // The title is built once, but it only appears in the layout after activateTitle places it
        // in the centre.
        title = new Text(Config.getString("test.case.title"));
        title.setStyle("-fx-font: normal bold 16px 'serif' ");


        BorderPane.setAlignment(otherClasses, Pos.TOP_LEFT);
        BorderPane.setAlignment(testClasses, Pos.BOTTOM_LEFT);

        // The 8-pixel bottom margins keep each group apart from whatever sits below it.
        BorderPane.setMargin(otherClasses, new Insets(0, 0, 8, 0));
        BorderPane.setMargin(testClasses, new Insets(0, 0, 8, 0));

        // Width is capped at the preferred width so the pane doesn't stretch sideways, while
        // height may grow without limit.
        setMaxWidth(Region.USE_PREF_SIZE);
        setMaxHeight(Double.MAX_VALUE);
    }

    public void setEmpty()
    {
        // Clears both groups but leaves the title shown or hidden as it was.
        testClasses.setClasses(Collections.emptyList());
        otherClasses.setClasses(Collections.emptyList());

    }

    public ClassGroup getTestClasses()
    {
        return testClasses;
    }

    public ClassGroup getOtherClasses()
    {
        return otherClasses;
    }

    public void setTestClasses(List<GClassNode> classes)
    {
        testClasses.setClasses(classes);
    }

    public void setOtherClasses(List<GClassNode> classes)
    {
        otherClasses.setClasses(classes);
    }

    @OnThread(Tag.FXPlatform)
    public List<GClassNode> getLiveTopLevelTestClasses()
    {
        return testClasses.getLiveTopLevelClasses();
    }

    public void updateAfterAddTestClasses()
    {
        testClasses.updateAfterAdd();
    }

    public void updateAfterAddOtherClasses()
    {
        otherClasses.updateAfterAdd();
    }

    public void saveImageSelections(Properties p)
    {
        testClasses.saveImageSelections(p);
        // Both groups write into the same Properties object, the test classes first.
        otherClasses.saveImageSelections(p);
    }

    public void activateTitle()
    {
        setCenter(title);
        BorderPane.setAlignment(title,Pos.BOTTOM_CENTER );
        // The 20-pixel top margin separates the title from the group above it.
        BorderPane.setMargin(title, new Insets(20, 0, 8, 0));
    }

    public void desactivateTitle()
    {
        // Removing the centre node hides the title until activateTitle is called again.
        setCenter(null);
    }


}
