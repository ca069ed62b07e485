package com.bumptech.glide;

import android.text.SpannableString;
import android.widget.TextView;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/**
 * Base of the evaluation dialog's click events (like, feedback, ask again), which the minifier
 * placed under this library package name together with static helpers.
 */
public abstract class g_2 {

    /**
     * Shows text in view with the first match of keyword, ignoring case, in the search keyword
     * colour. Text without a match is shown plain.
     */
    public static void J(String text, String keyword, TextView view) {
        SpannableString span = new SpannableString(text);
        int index = keyword.isEmpty() ? -1 : text.toLowerCase().indexOf(keyword.toLowerCase());
        if (index >= 0) {
            int color = ContextCompat.getColor(view.getContext(), R.color.text_2);
            span.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), 33);
        }
        view.setText(span);
    }
}
