package app.di.managers;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * An activity's retained component: kept in a view model of the activity, so a recreated activity
 * gets the same component back.
 */
public final class ComponentState {
    /** Owner of the view-model store the component is kept in. */
    public final ComponentActivity activity;
    /** The context the view-model factory builds the component from. */
    public final Context factory;
    private final Object lock = new Object();
    private volatile Object component;

    public ComponentState(ComponentActivity activity) {
        this.activity = activity;
        this.factory = activity;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ViewModelProvider(activity, new ComponentViewModelFactory(factory)).get(ComponentHolderViewModel.class).component;
                }
            }
        }
        return component;
    }
}
