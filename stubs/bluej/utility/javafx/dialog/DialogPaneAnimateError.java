// Stand-in for the IDE's dialog pane that points the user at the error when a disabled OK
// button is clicked.
package bluej.utility.javafx.dialog;

import javafx.animation.ScaleTransition;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.util.Duration;

import threadchecker.OnThread;
import threadchecker.Tag;

/**
 * A dialog pane which, when the user clicks its OK button while it is disabled, runs a callback
 * (which should show the error) and then briefly enlarges the error label to draw the eye to it.
 */
@OnThread(Tag.FXPlatform)
public class DialogPaneAnimateError extends DialogPane
{
    /**
     * @param errorLabel the label that shows the error
     * @param errorCallback run when the disabled OK button is clicked, before the animation
     */
    public DialogPaneAnimateError(Label errorLabel, Runnable errorCallback)
    {
        // A disabled button gets no events of its own, so the pane watches clicks on its area.
        addEventFilter(MouseEvent.MOUSE_CLICKED, e -> {
            Button ok = getOKButton();
            if (ok != null && ok.isDisabled()
                    && ok.localToScene(ok.getBoundsInLocal()).contains(e.getSceneX(), e.getSceneY()))
            {
                errorCallback.run();
                ScaleTransition grow = new ScaleTransition(Duration.millis(120), errorLabel);
                grow.setToX(1.15);
                grow.setToY(1.15);
                grow.setAutoReverse(true);
                grow.setCycleCount(2);
                grow.play();
            }
        });
    }

    /**
     * @return the OK button, or null if the pane has none
     */
    public Button getOKButton()
    {
        return (Button) lookupButton(ButtonType.OK);
    }
}
