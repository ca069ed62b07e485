package app.widget;

/**
 * Told which entry of a SelectionData row was tapped: the entry's data and the text it shows.
 */
public interface SelectionListener {
    void onSelected(Object data, String text);
}
