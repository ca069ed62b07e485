package app.di.managers;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.lifecycle.SingletonComponentEntry;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Creates the view model that keeps an activity's retained component: the component is built on
 * the application's singleton component, and the holder starts with the creation extras.
 */
public final class ComponentViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;

    public ComponentViewModelFactory(Context context) {
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        ComponentHolder holder = new ComponentHolder();
        holder.creationExtras = extras;
        Object component = EntryPointAccessors.fromApplication(context, SingletonComponentEntry.class).retainedComponent();
        return (T) new ComponentHolderViewModel(component, holder);
    }
}
