/*
 * Checks how a GClassDiagramTest places its two ClassGroups: the other classes on top, the test
 * classes at the bottom, and a "Test classes" title in the centre only once the test group has
 * shown a class. Each group draws one Label per class, indented by depth, and redraws only on set
 * or update calls. saveImageSelections covers both groups.
 */
package greenfoot.guifx.classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import greenfoot.guifx.FxThread;
import greenfoot.guifx.GreenfootStage;

import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import javafx.scene.control.Label;
import javafx.scene.text.Text;

import org.junit.jupiter.api.Test;

class GClassDiagramTestTest
{
    private static GClassNode node(String name, String image, GClassNode... subClasses)
    {
        // List.of makes each subclass list fixed, which is enough because a ClassGroup only reads
        // subclass lists.
        return new GClassNode(name, image, List.of(subClasses));
    }

    private static List<String> shown(ClassGroup group)
    {
        // The cast holds because addRows adds only Labels to a group.
        return group.getChildren().stream().map(row -> ((Label) row).getText()).collect(Collectors.toList());
    }

    private static double indent(ClassGroup group, int row)
    {
        // The left padding is depth times 20: 0 for a top-level class, 20 for its direct
        // subclasses.
        return ((Label) group.getChildren().get(row)).getPadding().getLeft();
    }

    @Test
    void testClassesShowBelowTheOthersUnderATitle() throws Throwable
    {
        FxThread.run(() -> {
            GClassDiagramTest diagram = new GClassDiagramTest(new GreenfootStage());
            diagram.setOtherClasses(List.of(node("World", null, node("CrabWorld", "sand.jpg")), node("Actor", null)));
            // No test class has been shown yet, so the centre is still empty.
            assertNull(diagram.getCenter());

            diagram.setTestClasses(List.of(node("CrabTest", null)));
            // Changing the live list draws nothing; FishTest shows only after
            // updateAfterAddTestClasses redraws the group.
            diagram.getLiveTopLevelTestClasses().add(node("FishTest", null));
            diagram.updateAfterAddTestClasses();

            assertSame(diagram.getOtherClasses(), diagram.getTop());
            assertSame(diagram.getTestClasses(), diagram.getBottom());
            assertEquals("Test classes", ((Text) diagram.getCenter()).getText());
            assertEquals(List.of("World", "CrabWorld", "Actor"), shown(diagram.getOtherClasses()));
            // CrabWorld, in row 1, is World's subclass, so its padding of 20 exceeds World's 0.
            assertTrue(indent(diagram.getOtherClasses(), 1) > indent(diagram.getOtherClasses(), 0));
            assertEquals(List.of("CrabTest", "FishTest"), shown(diagram.getTestClasses()));
        });
    }

    @Test
    void theTitleComesWithTheFirstTestClassAndStays() throws Throwable
    {
        FxThread.run(() -> {
            GClassDiagramTest diagram = new GClassDiagramTest(new GreenfootStage());
            // With an empty list, ClassGroupTest.updateAfterAdd does not call activateTitle, so
            // the centre stays null.
            diagram.setTestClasses(List.of());
            assertNull(diagram.getCenter());

            diagram.getLiveTopLevelTestClasses().add(node("CrabTest", null));
            diagram.updateAfterAddTestClasses();
            Text title = (Text) diagram.getCenter();

            diagram.setOtherClasses(List.of(node("Actor", null)));
            // setEmpty is expected to clear both groups but keep the very same title node in the
            // centre.
            diagram.setEmpty();
            assertEquals(List.of(), shown(diagram.getTestClasses()));
            assertEquals(List.of(), shown(diagram.getOtherClasses()));
            assertSame(title, diagram.getCenter());
        });
    }

    @Test
    void imageSelectionsAreSavedForEveryClassWithAnImage() throws Throwable
    {
        FxThread.run(() -> {
            GClassDiagramTest diagram = new GClassDiagramTest(new GreenfootStage());
            // Actor has no image and writes nothing, while the recursion reaches KingCrab two
            // levels down.
            diagram.setOtherClasses(List.of(node("Actor", null, node("Crab", "crab.png", node("KingCrab", "king.png")))));
            diagram.setTestClasses(List.of(node("CrabTest", "test.png")));

            Properties saved = new Properties();
            diagram.saveImageSelections(saved);
            // Properties compares equal to a Map holding the same entries, so this checks all
            // three keys, the test group's included, and that nothing else was written.
            assertEquals(Map.of("class.Crab.image", "crab.png", "class.KingCrab.image", "king.png",
                    "class.CrabTest.image", "test.png"), saved);
        });
    }
}
