package app.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

/**
 * One tag row of the VOD info panel: a title, then the entries (genres, people, year, country,
 * language) wrapping onto as many lines as they need. Tapping an entry hands its data and text to
 * the listener. items holds the entry texts in the order they were added.
 */
public final class SelectionData extends LinearLayout {
    public final ArrayList<String> items = new ArrayList<>();
    public final TextView titleView;
    public final ChipGroup entries;
    public SelectionListener listener;

    public SelectionData(Context context, int style) {
        super(context, null, style);
        setOrientation(HORIZONTAL);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        entries = new ChipGroup(context);
        addView(entries, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Adds an entry showing text; a tap on it reports data and text to the row's listener.
     */
    public static void addItem(SelectionData row, String text, Object data) {
        TextView entry = new TextView(row.getContext());
        entry.setText(text);
        entry.setOnClickListener(new EntryClick(row, data, text));
        row.items.add(text);
        row.entries.addView(entry);
    }

    public void setOnTextClickListener(SelectionListener listener) {
        this.listener = listener;
    }

    /** The tap on one entry, handed to the row's listener as it is when tapped. */
    static final class EntryClick implements View.OnClickListener {
        final SelectionData row;
        final Object data;
        final String text;

        EntryClick(SelectionData row, Object data, String text) {
            this.row = row;
            this.data = data;
            this.text = text;
        }

        @Override
        public void onClick(View view) {
            if (row.listener != null) {
                row.listener.onSelected(data, text);
            }
        }
    }
}
