package app.di.managers;

import androidx.lifecycle.ViewModel;

/**
 * Keeps an activity's retained component, and its holder, alive across configuration changes.
 */
public final class ComponentHolderViewModel extends ViewModel {
    public final Object component;
    public final ComponentHolder holder;

    public ComponentHolderViewModel(Object component, ComponentHolder holder) {
        this.component = component;
        this.holder = holder;
    }
}
