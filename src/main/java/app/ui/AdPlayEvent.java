package app.ui;

import android.view.View;

import app.databinding.AbstractEditRowBinding;

import kotlin.jvm.functions.Function0;

/**
 * The confirm button of BaseFragment's in-page dialog (kind 0: the detailed error, 1: a notice):
 * takes the overlay off the page, brings the page back to the foreground when asked, then runs the
 * caller's callback.
 */
public final class AdPlayEvent implements View.OnClickListener {
    public final boolean forceForeground;
    public final BaseFragment fragment;
    public final AbstractEditRowBinding binding;
    public final Function0 callback;
    public final int kind;

    public AdPlayEvent(boolean forceForeground, BaseFragment fragment, AbstractEditRowBinding binding, Function0 callback, int kind) {
        this.forceForeground = forceForeground;
        this.fragment = fragment;
        this.binding = binding;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        View root = binding.getRoot();
        if (root.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) root.getParent()).removeView(root);
        }
        if (forceForeground) {
            fragment.onBackStackChanged2(NavigationState.FOREGROUND);
        }
        if (callback != null) {
            callback.invoke();
        }
    }
}
