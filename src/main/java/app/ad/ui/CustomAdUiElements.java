/*
 * Supplies the views of an ad overlay (skip text, countdown, ad sign, more text) from a root view
 * that is built lazily. Each view getter resolves its view with findViewById on first use and
 * caches it in a field. When the root view or the child is missing, the field stays null and the
 * lookup repeats on the next call. Callers must accept null from each getter, and writes to a
 * missing view are skipped without error.
 */
package app.ad.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normedex.lib.liads.ui.AdUiElements;
import com.normedex.lib.utils.Log;

import com.normedex.tyt.mobile.R;
import kotlin.Lazy;
import kotlin.LazyKt;

import api.factory.ActionRunner;

public final class CustomAdUiElements implements AdUiElements {
    public final Context context;
    public final int layoutId;
    /**
     * Child views are cached after their first successful lookup; each stays null until the root
     * view contains a view with the matching id.
     */
    public TextView skipText;
    public ViewGroup countDownContainer;
    public TextView countDownText;
    public TextView adSignText;
    public TextView moreText;
    public final Lazy rootViewLazy;

    public CustomAdUiElements(final Context context, final int layoutId) {
        this.context = context;
        this.layoutId = layoutId;

        // ActionRunner receives this instance and supplies the root view. LazyKt.lazy calls it on
        // the first getValue, caches a successful result and, in its default mode, synchronizes
        // that first call across threads.
        final ActionRunner initializer = new ActionRunner(this, 9);
        this.rootViewLazy = LazyKt.lazy(initializer);
    }

    // The root view is created lazily on first access.
    public final View findRootView() {
        // May return null, which is why each lookup below checks rootView before calling
        // findViewById.
        return (View)this.rootViewLazy.getValue();
    }

    @Override
    public void cleanText() {
        // Resolves the countdown text the same way setCountDownText does, then blanks it and the
        // more text; either view that is missing is skipped.
        if (this.countDownText == null) {

            final View rootView = this.findRootView();
            this.countDownText = (TextView)((rootView != null) ? rootView.findViewById(R.id.txt_count_down) : null);
        }

        TextView textView = this.countDownText;
        if (textView != null) {
            textView.setText("");
        }

        textView = this.getMoreTextView();
        if (textView != null) {
            textView.setText("");
        }

    }

    @Override
    public TextView getAdSignTextView() {
        // Example: if the root view has no txt_ad_sign child, findViewById gives null, the field
        // stays null and the next call searches again.
        if (this.adSignText == null) {

            final View rootView = this.findRootView();
            this.adSignText = (TextView)((rootView != null) ? rootView.findViewById(R.id.txt_ad_sign) : null);
        }

        return this.adSignText;
    }

    @Override
    public TextView getMoreTextView() {
        if (this.moreText == null) {

            final View rootView = this.findRootView();
            this.moreText = (TextView)((rootView != null) ? rootView.findViewById(R.id.more_txt) : null);
        }

        return this.moreText;
    }

    @Override
    public View getRootView() {
        return this.findRootView();
    }

    @Override
    public TextView getSkipTextView() {
        if (this.skipText == null) {

            final View rootView = this.findRootView();
            this.skipText = (TextView)((rootView != null) ? rootView.findViewById(R.id.txt_skip) : null);
        }

        return this.skipText;
    }

    @Override
    public void setCountDownText(final String countDownStr) {
        if (this.countDownText == null) {

            final View rootView = this.findRootView();
            this.countDownText = (TextView)((rootView != null) ? rootView.findViewById(R.id.txt_count_down) : null);
        }

        final TextView textView = this.countDownText;
        if (textView != null) {
            textView.setText(countDownStr);
        }

    }

    @Override
    public void setCountDownViewVisible(final boolean visible) {
        // Resolves and caches the container before logging, so the log shows the view whose
        // visibility is about to change.
        if (this.countDownContainer == null) {

            final View rootView = this.findRootView();
            this.countDownContainer = (ViewGroup)((rootView != null) ? rootView.findViewById(R.id.count_down_view_layout) : null);
        }

        final View container = this.countDownContainer;
        final View view = this.findRootView();
        Log.d("CustomAdUiElements",
                "setCountDownViewVisible(" + visible + "), getCountDownContainer() = " + container + ", view = " + view);

        if (this.countDownContainer == null) {

            final View rootView2 = this.findRootView();
            this.countDownContainer = (ViewGroup)((rootView2 != null) ? rootView2.findViewById(R.id.count_down_view_layout) : null);
        }

        final View containerView = this.countDownContainer;
        if (containerView != null) {
            // A hidden countdown frees its space.
            containerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

    }
}
