/*
 * Row holder whose row is a single TextView, stored as a typed field.
 */
package app.epg.schedule;

import android.widget.TextView;

import holder.SearchViewHolder;

public final class TextViewHolder extends SearchViewHolder {

    public final TextView textView;

    public TextViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }

}
