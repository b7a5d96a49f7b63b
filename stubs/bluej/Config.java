// Stand-in for the IDE's configuration: the labels and dialog stylesheets that the scenario
// testing dialogs use, read from the labels resource and stylesheet shipped in src/main/resources.
package bluej;

import java.util.Properties;
import java.util.ResourceBundle;

import javafx.scene.control.DialogPane;

/**
 * Gives the interface texts and the stylesheets.
 */
public class Config
{
    private static final ResourceBundle labels = ResourceBundle.getBundle("labels");

    /**
     * @param key the label's key
     * @return the label's text, or the key itself where there is no such label
     */
    public static String getString(String key)
    {
        return getString(key, key, null, false);
    }

    /**
     * Gives a label with variables substituted: each "$NAME" in the text is replaced by the
     * value of variable NAME.
     *
     * @param key the label's key
     * @param def the text to give where there is no such label
     * @param variables the variables to substitute, or null for none
     * @param unused has no effect in this stand-in
     * @return the label's text with the variables substituted
     */
    public static String getString(String key, String def, Properties variables, boolean unused)
    {
        if (!labels.containsKey(key))
        {
            return def;
        }
        String text = labels.getString(key);
        if (variables != null)
        {
            for (String name : variables.stringPropertyNames())
            {
                text = text.replace("$" + name, variables.getProperty(name));
            }
        }
        return text;
    }

    /**
     * Adds the dialog stylesheet to a dialog pane.
     *
     * @param pane the dialog's pane
     */
    public static void addDialogStylesheets(DialogPane pane)
    {
        pane.getStylesheets().add(Config.class.getResource("/dialogs.css").toExternalForm());
    }
}
