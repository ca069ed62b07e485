package app.scope;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * The view-model component (ProviderModule): Hilt's view-model factory reads the providers of the
 * view models it builds from it.
 */
public interface ScopedComponent extends ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
