package greenfoot.guifx;

import bluej.Config;
import bluej.utility.JavaNames;
import bluej.utility.javafx.HorizontalRadio;
import bluej.utility.javafx.JavaFXUtil;
import bluej.utility.javafx.dialog.DialogPaneAnimateError;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javafx.application.Platform;
import javafx.geometry.Pos;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Window;

import threadchecker.OnThread;
import threadchecker.Tag;

/**
 * Dialog which allows the user to specify the name and type of a new scenario test
 */
@OnThread(Tag.FXPlatform)
public class NewTestDialog extends Dialog<NewTestDialog.NewTestInfo>
{

    //The version of JUnit-test to create
    private final HorizontalRadio<JUnitVersion> junitVersionSelector;

    //All Windows restricted words
    private static List<String> windowsRestrictedWords = null;

    // This will be false until the user enters something in the field.  Then it will be
    // set to true.
    // We use this to decide whether to show red text or not (we don't if it's empty,
    // as it's clearly not been finished editing).
    private boolean fieldHasHadContent = false;

    // The text field where the test name will be.  The contents of this field might not always be
    // valid
    private final TextField nameField;
    private final Label errorLabel;
    // The dialog's actual pane containing the OK/Cancel buttons
    private final DialogPaneAnimateError dialogPane;

    /**
     * Construct a new test dialog.
     * @param baseWindow The window to use as the parent of the dialog
     */
    public NewTestDialog(Window baseWindow)
    {
        setTitle(Config.getString("newtest.dialog.title"));
        initOwner(baseWindow);

        initModality(Modality.WINDOW_MODAL);

        errorLabel = JavaFXUtil.withStyleClass(new Label(), "dialog-error-label");
        // The callback passes true, so an invalid name shows its error even if the user has not
        // typed anything yet.
        dialogPane = new DialogPaneAnimateError(errorLabel, () -> updateOKButton(true));

        setDialogPane(dialogPane);
        Config.addDialogStylesheets(getDialogPane());
        getDialogPane().getButtonTypes().addAll(ButtonType.OK, ButtonType.CANCEL);

        // The main panel
        VBox mainPanel = new VBox();
        JavaFXUtil.addStyleClass(mainPanel, "new-class-dialog");

        // This is the field where the user enters the name of the test to be created:
        nameField = new TextField();

        nameField.setMinWidth(250);
        nameField.setPromptText(Config.getString("newtest.dialog.testName.prompt"));
        // Every edit clears the old error before revalidating. Errors stay hidden until the field
        // has held some non-blank text.
        JavaFXUtil.addChangeListenerPlatform(nameField.textProperty(), t -> {
            hideError();
            updateOKButton(false);
        });

        HBox nameBox = new HBox(new Label(Config.getString("newtest.dialog.testName")), nameField);
        JavaFXUtil.addStyleClass(nameBox, "new-class-dialog-hbox");
        nameBox.setAlignment(Pos.BASELINE_LEFT);

        // This panel contains the name label and the text field
        mainPanel.getChildren().add(nameBox);

        // JUnit selector
        junitVersionSelector = new HorizontalRadio<>(Arrays.asList(JUnitVersion.JUnit4, JUnitVersion.JUnit5));
        // A selection must exist before updateOKButton first runs, because it calls toString on
        // the selected version and would fail on null.
        junitVersionSelector.select(JUnitVersion.JUnit5);

        HBox versionBox = new HBox();
        JavaFXUtil.addStyleClass(versionBox, "new-class-dialog-hbox");
        versionBox
                .getChildren()
                .add(new Label(Config.getString("newtest.dialog.selectionLabel")));
        versionBox.getChildren().addAll(junitVersionSelector.getButtons());

        versionBox.setAlignment(Pos.BASELINE_LEFT);
        mainPanel.getChildren().add(versionBox);

        // Add error label at the end:
        mainPanel.getChildren().add(errorLabel);

        // Changing the version also revalidates, since the illegal-name message is built with the
        // selected version.
        JavaFXUtil.addChangeListenerPlatform(junitVersionSelector.selectedProperty(), t -> {
            hideError();
            updateOKButton(false);
        });

        getDialogPane().setContent(mainPanel);

        // OK yields the trimmed name and the selected version. Any other button, Cancel included,
        // yields null.
        setResultConverter(bt -> {
            if (bt == ButtonType.OK) {
                return new NewTestInfo(
                        nameField.getText().trim(),
                        junitVersionSelector.selectedProperty().get());
            } else {
                return null;
            }
        });

        // Sets the initial disabled state. No error shows yet because the field is empty and
        // display is not forced.
        updateOKButton(false);
        // Focus is requested on a later pulse so that it lands once the dialog is actually
        // showing.
        setOnShown(e -> Platform.runLater(nameField::requestFocus));
    }

    /**
     * Enable/Disable the OK button based on the correctness of the test name entered
     * in the field. Should only be called from the FX Thread.
     */
    @OnThread(Tag.FXPlatform)
    private void updateOKButton(boolean forceErrorDisplay)
    {
        String newTestName = nameField.getText().trim();

        // This flag never resets: once non-blank text has appeared, clearing the field still shows
        // errors.
        fieldHasHadContent |= !newTestName.equals("");

        boolean enable = false;


        JUnitVersion junitVersion = junitVersionSelector.selectedProperty().get();

        Properties localProperties = new Properties();
        // Passed to the message lookup so that the illegal-name text can mention the selected
        // version, e.g. "JUnit5".
        localProperties.put("JUNIT", junitVersion.toString());

        // The name is trimmed first, so " Foo " is checked and returned as "Foo". A blank name
        // fails here.
        if (!JavaNames.isIdentifier(newTestName))
        {
            if (fieldHasHadContent || forceErrorDisplay) {
                showError(Config.getString("newtest.dialog.err.testNameIllegal", null, localProperties, false), true);
            }
        }
        else if(isWindowsRestrictedWord(newTestName)){
            if (fieldHasHadContent || forceErrorDisplay) {
                showError(Config.getString("pkgmgr.newClass.error.windowsRestricted"), true);
            }
        }
        else
        {
            hideError();
            enable = true;
        }

        // Enable/disable OK button:
        setOKEnabled(enable);

    }

    /**
     * The test name is OK, so hide any error connected with it
     */
    @OnThread(Tag.FXPlatform)
    private void hideError()
    {
        errorLabel.setText("");
        JavaFXUtil.setPseudoclass("bj-dialog-error", false, nameField);
    }

    /**
     * The test name is not OK, since there is an error. Show an appropriate message
     *
     * @param error The message explaining the error
     * @param problemIsName Is the actual problem the name itself (or does that name field chiefly relate to it)?
     */
    @OnThread(Tag.FXPlatform)
    private void showError(String error, boolean problemIsName)
    {
        errorLabel.setText(error);
        JavaFXUtil.setPseudoclass("bj-dialog-error", problemIsName, nameField);
    }

    /**
     * Sets the OK button as enabled or not.
     *
     * @param okEnabled true if the OK button should be enabled, false if not.
     */
    @OnThread(Tag.FXPlatform)
    private void setOKEnabled(boolean okEnabled)
    {
        dialogPane.getOKButton().setDisable(! okEnabled);
    }


    /**
     * Comparison ignores case, so "con" and "Com1" are rejected but "CONSOLE" is not.
     */
    private boolean isWindowsRestrictedWord(String fileName){
        initialiseRestrictedWordList();
        // Make the fileName case irrelevant:
        fileName = fileName.toUpperCase();

        return windowsRestrictedWords.contains(fileName);
    }

    /**
     * Built once on first use and shared by all dialogs. The list is fixed-size and never
     * modified.
     */
    private void initialiseRestrictedWordList(){
        if (windowsRestrictedWords == null){
            windowsRestrictedWords = Arrays.asList("CON", "PRN", "AUX", "NUL", "COM1", "COM2", "COM3", "COM4",
                    "COM5", "COM6", "COM7", "COM8", "COM9", "LPT1", "LPT2", "LPT3", "LPT4", "LPT5",
                    "LPT6", "LPT7", "LPT8", "LPT9");
        }
    }

    /**
     * The dialog's result. Both fields are set only at construction.
     */
    @OnThread(Tag.Any)
    public static class NewTestInfo
    {
        // Public visibility is fine because this class is immutable.
        public final String testName;
        public final JUnitVersion junitVersion;

        private NewTestInfo(String testName, JUnitVersion junitVersion)
        {
            this.testName = testName;
            this.junitVersion = junitVersion;
        }
    }

}
