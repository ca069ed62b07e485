/*
 * Shows player statistics as label and value rows in a TableLayout. setRowValue keys each row by
 * the string resource id that supplies its label: the first call for an id inflates a row, fills
 * both cells and adds it to the table, and later calls only rewrite the value cell. formatDuration
 * and formatSize build value strings with Locale.US, so decimals always use a dot.
 */
package app.video;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.Locale;

import app.image.TypedWrapper;
import app.stats.StatsRefresher;

import player.texture.VideoPlayerInterface;

public final class StatsTable {

    public final TypedWrapper wrapper;

    /**
     * Row views by label resource id; an entry exists only after its row was added to the table.
     */
    public final SparseArray rows;

    public VideoPlayerInterface player;

    public final StatsRefresher refresher;

    public StatsTable(Context context, TableLayout tableLayout) {
        SparseArray sparseArray = new SparseArray();
        this.rows = sparseArray;
        this.refresher = new StatsRefresher(this);
        this.wrapper = new TypedWrapper(context, tableLayout);
    }

    public static String formatDuration(long millis) {
        // One second and up prints seconds with two decimals, e.g. 1500 gives 1.50 sec; below
        // that, whole milliseconds, e.g. 999 gives 999 msec.
        if (millis >= 1000) {
            return String.format(Locale.US, "%.2f sec", Float.valueOf(((float) millis) / 1000.0f));
        }
        return String.format(Locale.US, "%d msec", Long.valueOf(millis));
    }

    public static String formatSize(long bytes) {
        // Units step by 1000: 250000 gives 0.25 MB, 1500 gives 1.5 KB, 100 gives 0.1 KB and 99
        // gives 99 B.
        if (bytes >= 100000) {
            return String.format(Locale.US, "%.2f MB", Float.valueOf(((float) bytes) / 1000.0f / 1000.0f));
        }
        if (bytes >= 100) {
            return String.format(Locale.US, "%.1f KB", Float.valueOf(((float) bytes) / 1000.0f));
        }
        return String.format(Locale.US, "%d B", Long.valueOf(bytes));
    }

    public static void setRowValue(StatsTable table, int nameId, String value) {
        View view = (View) table.rows.get(nameId);
        TypedWrapper wrapper = table.wrapper;
        if (view == null) {
            Context context = (Context) wrapper.primary;
            String name = context.getString(nameId);
            // Inflated against the table for its layout params but not attached, so the explicit
            // addView below adds it exactly once.
            ViewGroup row = (ViewGroup) LayoutInflater.from(context).inflate(2131624263, (TableLayout) wrapper.secondary, false);
            TextRowHolder viewHolder = TypedWrapper.getViewHolder(row);
            if (viewHolder.keyView != null) {
                viewHolder.keyView.setText(name);
            }
            if (viewHolder.valueView != null) {
                viewHolder.valueView.setText(value);
            }
            ((TableLayout) wrapper.secondary).addView(row);
            table.rows.put(nameId, row);
            return;
        }
        // An existing row keeps its label; only the value text changes, and the label string is
        // not looked up again.
        TextView valueView = TypedWrapper.getViewHolder(view).valueView;
        if (valueView != null) {
            valueView.setText(value);
        }
    }
}
