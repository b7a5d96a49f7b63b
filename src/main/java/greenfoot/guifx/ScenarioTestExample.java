package greenfoot.guifx;

import greenfoot.guifx.classes.GClassDiagramTest;
import greenfoot.guifx.classes.GClassNode;

import java.util.List;

import javafx.application.Platform;
import javafx.scene.Scene;

import threadchecker.OnThread;
import threadchecker.Tag;

/**
 * A small example: a window with the class diagram of a scenario and its test classes, and the
 * dialog that makes a new test class in it.
 */
@OnThread(Tag.FXPlatform)
public class ScenarioTestExample
{
    /**
     * Opens the window, then the new test dialog; the window stays open until it is closed.
     *
     * @param args not used
     */
    @OnThread(Tag.Any)
    public static void main(String[] args)
    {
        Platform.startup(() -> {
            GreenfootStage stage = new GreenfootStage();
            GClassDiagramTest diagram = new GClassDiagramTest(stage);
            diagram.setOtherClasses(List.of(
                    new GClassNode("World", null, List.of(new GClassNode("CrabWorld", "sand.jpg", List.of()))),
                    new GClassNode("Actor", null, List.of(new GClassNode("Crab", "crab.png", List.of())))));
            diagram.setTestClasses(List.of(new GClassNode("CrabWorldTest", null, List.of())));
            stage.setTitle("Scenario tests");
            stage.setScene(new Scene(diagram, 400, 300));
            stage.show();

            // Opened once the window is up, on a later turn of the FX thread
            Platform.runLater(() -> new NewTestDialog(stage).showAndWait().ifPresentOrElse(info -> {
                diagram.getLiveTopLevelTestClasses().add(new GClassNode(info.testName, null, List.of()));
                diagram.updateAfterAddTestClasses();
                System.out.println("New test: " + info.testName + " (" + info.junitVersion + ")");
            }, () -> System.out.println("No test was made")));
        });
    }
}
