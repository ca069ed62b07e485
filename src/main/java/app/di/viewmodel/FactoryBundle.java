package app.di.viewmodel;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;

/**
 * What an activity or fragment needs to build Hilt's view-model factory: the view-model classes
 * the graph provides, and the builder of the component that provides them.
 */
public final class FactoryBundle {
    public final Map<Class<?>, Boolean> viewModelKeys;
    public final ViewModelComponentBuilder defaultExtras;

    public FactoryBundle(Map<Class<?>, Boolean> viewModelKeys, ViewModelComponentBuilder defaultExtras) {
        this.viewModelKeys = viewModelKeys;
        this.defaultExtras = defaultExtras;
    }
}
