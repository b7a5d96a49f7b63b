/*
 * Drives a NewTestDialog owned by a shown GreenfootStage, always on the FX thread through
 * FxThread.run, which waits for each action and passes its failures back to JUnit. The helpers
 * find the name field, error label, OK button and version radio buttons by style class, button
 * type or label. The tests then type names, pick versions and fire buttons, and check the dialog's
 * result, the error text and the field's error pseudo-class. close runs after each test, so every
 * test must call open first.
 */
package greenfoot.guifx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.css.PseudoClass;
import javafx.geometry.Bounds;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseButton;
import javafx.scene.layout.Pane;
import javafx.scene.robot.Robot;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class NewTestDialogTest
{
    /**
     * Formatted with the selected version's label: with JUnit5 selected it reads "A JUnit5 test
     * name must be a Java identifier".
     */
    private static final String ILLEGAL = "A %s test name must be a Java identifier";
    private static final String RESTRICTED = "This name is reserved by Windows";

    /**
     * Written inside open's FX action and read by later ones; FxThread.run waits for each action,
     * so it is set before the next one starts.
     */
    private NewTestDialog dialog;

    private void open() throws Throwable
    {
        FxThread.run(() -> {
            GreenfootStage stage = new GreenfootStage();
            stage.setScene(new Scene(new Pane(), 300, 200));
            stage.show();
            dialog = new NewTestDialog(stage);
            dialog.show();
        });
    }

    @AfterEach
    void close() throws Throwable
    {
        FxThread.run(() -> dialog.close());
    }

    private TextField field()
    {
        // lookup gives the first matching node, so the dialog is expected to hold a single text
        // field.
        return (TextField) dialog.getDialogPane().lookup(".text-field");
    }

    private String error()
    {
        return ((Label) dialog.getDialogPane().lookup(".dialog-error-label")).getText();
    }

    private Button ok()
    {
        return (Button) dialog.getDialogPane().lookupButton(ButtonType.OK);
    }

    private void select(String version)
    {
        // fire selects the button just as a click would, so the dialog reacts to the version
        // change.
        dialog.getDialogPane().lookupAll(".radio-button").stream()
                .map(RadioButton.class::cast)
                .filter(b -> b.getText().equals(version))
                .findFirst().get().fire();
    }

    /** Types the name and tells whether OK is enabled. */
    private boolean accepts(String name)
    {
        // OK's state is read straight after setText, so the dialog is expected to validate as the
        // text changes, with no other event needed.
        field().setText(name);
        return !ok().isDisabled();
    }

    @Test
    void okGivesTheTrimmedNameAndTheSelectedVersion() throws Throwable
    {
        open();
        FxThread.run(() -> {
            // The spaces around the name are expected to be trimmed from testName.
            field().setText(" CrabTest ");
            select("JUnit4");
            ok().fire();
            assertEquals("CrabTest", dialog.getResult().testName);
            assertEquals(JUnitVersion.JUnit4, dialog.getResult().junitVersion);
        });
    }

    @Test
    void cancelGivesNoTest() throws Throwable
    {
        open();
        FxThread.run(() -> {
            field().setText("CrabTest");
            ((Button) dialog.getDialogPane().lookupButton(ButtonType.CANCEL)).fire();
            assertNull(dialog.getResult());
        });
    }

    @Test
    void namesMustBeIdentifiersThatWindowsAllows() throws Throwable
    {
        open();
        FxThread.run(() -> {
            // Before anything is typed, OK is disabled but no error is shown yet.
            assertTrue(ok().isDisabled());
            assertEquals("", error());

            assertTrue(accepts("CrabTest"));
            assertEquals("", error());

            assertFalse(accepts("1abc"));
            // No version was picked, so the message names the default, JUnit5; at the next step
            // picking JUnit4 rewrites it without retyping.
            assertEquals(String.format(ILLEGAL, "JUnit5"), error());
            assertTrue(field().getPseudoClassStates().contains(PseudoClass.getPseudoClass("bj-dialog-error")));
            select("JUnit4");
            assertEquals(String.format(ILLEGAL, "JUnit4"), error());
            assertFalse(accepts("my test"));
            // A space and a Java keyword both fail the identifier check.
            assertFalse(accepts("class"));

            // Windows device names are refused in any case ("con", "Com1"), while "CONSOLE", which
            // only starts with one, is accepted and clears the error pseudo-class.
            assertFalse(accepts("con"));
            assertEquals(RESTRICTED, error());
            assertFalse(accepts("Com1"));
            assertTrue(accepts("CONSOLE"));
            assertFalse(field().getPseudoClassStates().contains(PseudoClass.getPseudoClass("bj-dialog-error")));

            // once something was typed, an empty field shows the error
            assertFalse(accepts(""));
            assertEquals(String.format(ILLEGAL, "JUnit4"), error());
        });
    }

    @Test
    void clickingTheDisabledOkShowsTheError() throws Throwable
    {
        open();
        FxThread.run(() -> {
            assertEquals("", error());
            // Screen coordinates of OK's centre, which is where the Robot clicks.
            Bounds okBounds = ok().localToScreen(ok().getBoundsInLocal());
            Robot robot = new Robot();
            robot.mouseMove(okBounds.getCenterX(), okBounds.getCenterY());
            robot.mouseClick(MouseButton.PRIMARY);
        });
        // Checked in a separate action, after the one that made the click has returned, so the
        // click can be handled before the error text is read.
        FxThread.run(() -> assertEquals(String.format(ILLEGAL, "JUnit5"), error()));
    }
}
