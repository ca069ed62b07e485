/*
 * Sets up Hilt injection for activities. A lazily built ComponentManager supplies the generated
 * component, and injection runs once when the context becomes available. The ViewModel factory is
 * wrapped in a HiltViewModelFactory. When the application is itself a component manager, onCreate
 * gets a ComponentHolder from a ComponentHolderViewModel, so it outlives configuration changes,
 * and gives it the default creation extras; onDestroy clears them again.
 */
package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.core.FeatureFlagProvider;
import com.normedex.lib.api.ILiTVConfig;
import app.injection.InjectionEntryPoint;
import app.di.viewmodel.FactoryBundle;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import app.di.managers.ComponentHolder;
import app.di.managers.ComponentHolderViewModel;
import app.di.managers.ComponentManager;
import app.di.managers.ComponentState;
import app.di.managers.ComponentViewModelFactory;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Map;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked read in getComponentManager sees a fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Makes injectIfNeeded act at most once per activity instance.
     */
    public boolean injected = false;
    public ComponentHolder componentHolder;

    public InjectableActivity() {
        // Context-available listeners run during super.onCreate, so config is set before
        // BaseActivity's onCreate body and onResume use it.
        addOnContextAvailableListener(context -> injectIfNeeded());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        // The bundle supplies the ViewModel keys and component builder; ViewModels not listed in
        // the keys are left to baseFactory.
        FactoryBundle bundle = ((FeatureFlagProvider) dagger.hilt.EntryPoints.get(this, InjectionEntryPoint.class)).buildFlags();
        ViewModelComponentBuilder extras = bundle.defaultExtras;
        Map keys = bundle.viewModelKeys;
        return new HiltViewModelFactory(keys, baseFactory, extras);
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking: once the field is set the lock is skipped, and the second check
        // inside stops two threads from both building a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The cast on the next line assumes every subclass extends BaseActivity; any other
            // subclass would throw ClassCastException here.
            UiEntryPoint injector = (UiEntryPoint) generatedComponent();
            ((BaseActivity) this).config = (ILiTVConfig) ((FeatureFlagProvider) injector).appModule.configProvider.get();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            ComponentState state = getComponentManager().state;
            ComponentHolderViewModel vm = new ViewModelProvider(state.activity, new ComponentViewModelFactory(state.factory)).get(ComponentHolderViewModel.class);
            componentHolder = vm.holder;
            // Only fills empty extras, so a holder kept across a configuration change keeps the
            // extras it already has.
            if (componentHolder.creationExtras == null) {
                componentHolder.creationExtras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is only set when the application is a component manager, hence the null
        // check.
        if (componentHolder != null) {
            componentHolder.creationExtras = null;
        }
    }
}
