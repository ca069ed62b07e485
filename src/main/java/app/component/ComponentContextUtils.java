/*
 * Creates the fragment component lazily and caches it, using double-checked locking. The first
 * call to generatedComponent reads the fragment's host, checks that it is a Hilt-generated
 * activity, and asks that host's ScopedComponentProvider entry point for a fragment component.
 * Later calls return the cached object. The static unwrap helper works on its own and does not
 * touch this state.
 */
package app.component;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.scope.ScopedComponentProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Builds a Hilt fragment's component, once, on its host activity's component; unwrap finds the
 * activity beneath a context wrapper.
 */
public final class ComponentContextUtils {
    public final Fragment fragment;
    private final Object lock = new Object();
    /**
     * Volatile, so a thread that reads a non-null value outside the lock also sees the fully built
     * component; it stays null until the first generatedComponent call.
     */
    private volatile Object component;

    public ComponentContextUtils(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object generatedComponent() {
        // The second null check inside the lock stops two racing threads from building two
        // components. Callers must wait until the fragment is attached, because a null host fails
        // the first precondition.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    Object host = fragment.getHost();
                    Preconditions.checkNotNull(host, "Hilt Fragments must be attached before creating the component.");
                    Preconditions.checkState(host instanceof GeneratedComponentManager,
                            "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", host.getClass());
                    component = EntryPoints.get(host, ScopedComponentProvider.class).fragmentComponent();
                }
            }
        }
        return component;
    }

    public static Context unwrap(Context context) {
        // Peels wrappers until it reaches an Activity or a context that is not a ContextWrapper;
        // either of those is returned unchanged.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
