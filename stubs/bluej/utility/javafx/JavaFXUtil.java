// Stand-in for the IDE's JavaFX helper class: only the helpers the scenario testing dialog calls.
package bluej.utility.javafx;

import java.util.function.Consumer;

import javafx.beans.value.ObservableValue;
import javafx.css.PseudoClass;
import javafx.css.Styleable;
import javafx.scene.Node;

import threadchecker.OnThread;
import threadchecker.Tag;

/**
 * Small helpers for JavaFX nodes.
 */
@OnThread(Tag.FXPlatform)
public class JavaFXUtil
{
    /**
     * Adds style classes to a node and gives it back.
     *
     * @param node the node to style
     * @param styleClasses the style classes to add
     * @return the node
     */
    public static <T extends Styleable> T withStyleClass(T node, String... styleClasses)
    {
        addStyleClass(node, styleClasses);
        return node;
    }

    /**
     * Adds style classes to a node.
     *
     * @param node the node to style
     * @param styleClasses the style classes to add
     */
    public static void addStyleClass(Styleable node, String... styleClasses)
    {
        node.getStyleClass().addAll(styleClasses);
    }

    /**
     * Calls the listener with the new value each time the value changes. Changes of FX values
     * happen on the FX thread.
     *
     * @param value the value to watch
     * @param listener called with each new value
     */
    public static <T> void addChangeListenerPlatform(ObservableValue<T> value, Consumer<? super T> listener)
    {
        value.addListener((observable, oldValue, newValue) -> listener.accept(newValue));
    }

    /**
     * Turns a CSS pseudo-class on or off on the given nodes.
     *
     * @param pseudoClass the pseudo-class's name, without the colon
     * @param on whether to turn it on
     * @param nodes the nodes to change
     */
    public static void setPseudoclass(String pseudoClass, boolean on, Node... nodes)
    {
        PseudoClass state = PseudoClass.getPseudoClass(pseudoClass);
        for (Node node : nodes)
        {
            node.pseudoClassStateChanged(state, on);
        }
    }
}
