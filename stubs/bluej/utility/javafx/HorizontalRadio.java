// Stand-in for the IDE's horizontal radio button row: one radio button per item in one group.
package bluej.utility.javafx;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;

import threadchecker.OnThread;
import threadchecker.Tag;

/**
 * A choice of one item among several, shown as radio buttons that the caller lays out.
 *
 * @param <T> the type of the items; each button is labelled with its item's toString
 */
@OnThread(Tag.FXPlatform)
public class HorizontalRadio<T>
{
    private final List<T> items;
    private final List<RadioButton> buttons = new ArrayList<>();
    private final ReadOnlyObjectWrapper<T> selected = new ReadOnlyObjectWrapper<>();

    /**
     * @param items the items to choose from, in the order of their buttons
     */
    @SuppressWarnings("unchecked")
    public HorizontalRadio(List<T> items)
    {
        this.items = items;
        ToggleGroup group = new ToggleGroup();
        for (T item : items)
        {
            RadioButton button = new RadioButton(item.toString());
            button.setUserData(item);
            button.setToggleGroup(group);
            buttons.add(button);
        }
        group.selectedToggleProperty().addListener((observable, oldToggle, toggle) ->
            selected.set(toggle == null ? null : (T) toggle.getUserData()));
    }

    /**
     * @return the radio buttons, one per item, in the items' order
     */
    public List<RadioButton> getButtons()
    {
        return buttons;
    }

    /**
     * Selects the button of the given item.
     *
     * @param item one of the items
     */
    public void select(T item)
    {
        buttons.get(items.indexOf(item)).setSelected(true);
    }

    /**
     * @return the selected item, which follows the user's choice
     */
    public ReadOnlyObjectProperty<T> selectedProperty()
    {
        return selected.getReadOnlyProperty();
    }
}
