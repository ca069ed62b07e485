/*
 * Lazily gets an activity's component from its retained component, which ComponentState keeps in a
 * view model, and caches it for later calls.
 */
package app.di.managers;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

import app.retained.RetainedEntryPoint;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds an activity's component, once, on the activity's retained component.
 */
public final class ComponentManager implements GeneratedComponentManager<Object> {
    public final Activity activity;
    public final ComponentState state;
    private final Object lock = new Object();
    private volatile Object component;

    public ComponentManager(Activity activity) {
        this.activity = activity;
        // The cast fails at construction for an activity that is not a ComponentActivity.
        this.state = new ComponentState((ComponentActivity) activity);
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking: the volatile field lets calls after the first skip the lock, and
        // the second check stops two threads building it twice.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
                        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. "
                                + (Application.class.equals(activity.getApplication().getClass())
                                ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
                                : "Found: " + activity.getApplication().getClass()));
                    }
                    // Runs only after the application check passes.
                    component = ((RetainedEntryPoint) state.generatedComponent()).activityComponent();
                }
            }
        }
        return component;
    }
}
