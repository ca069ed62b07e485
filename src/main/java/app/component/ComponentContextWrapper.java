/*
 * Routes every system-service request to the base context except the layout inflater. That
 * inflater is built on first request by cloning a base inflater into this wrapper, and the same
 * instance is then returned each time.
 */
package app.component;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.Preconditions;

/**
 * The context a Hilt fragment hands out: it wraps the fragment's context, and its layout inflater
 * inflates with this wrapper, so inflated views see the fragment too.
 */
public final class ComponentContextWrapper extends ContextWrapper {
    public final Fragment fragment;
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;

    public ComponentContextWrapper(Context base, Fragment fragment) {
        super(Preconditions.checkNotNull(base));
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    /**
     * Takes the base context from the given inflater and keeps that inflater as the clone source,
     * so its settings carry over.
     */
    public ComponentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(Preconditions.checkNotNull(Preconditions.checkNotNull(baseInflater).getContext()));
        this.baseInflater = baseInflater;
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        // Cached, so cloneInContext runs at most once per wrapper.
        if (inflater == null) {
            if (baseInflater == null) {
                // Reached only through the context constructor: with no inflater given, the base
                // context's own inflater is cloned instead.
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
