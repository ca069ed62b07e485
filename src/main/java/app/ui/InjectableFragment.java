package app.ui;

import annotations.CommonUtils;
import app.core.AppComponent;
import app.core.AppDelegate;
import app.reflect.JavaTypeUtils;
import app.di.viewmodel.FactoryBundle;
import app.viewmodel.ViewModelFactoryEntry;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import app.component.ComponentContextUtils;
import app.component.ComponentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import tv.fragment.TvBaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.normedex.lib.api.ILiTVConfig;

import java.util.Map;

/**
 * Wraps the fragment context with a component context and injects BaseFragment fields once on
 * attach. Subclasses must be BaseFragment.
 */
public abstract class InjectableFragment extends TvBaseFragment implements GeneratedComponentManager {
    public volatile ComponentContextUtils fragmentComponentManager;
    public final Object lock = new Object();
    public ComponentContextWrapper contextWrapper;
    public boolean disableContextRetained;
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper existing = contextWrapper;
        // The wrapper is built once, so reattaching to a different activity fails this check
        // instead of keeping the old context.
        JavaTypeUtils.checkState(existing == null || ComponentContextUtils.unwrap(existing) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so the manager is built once.
        if (fragmentComponentManager == null) {
            synchronized (lock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new ComponentContextUtils(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    // Private: the injecting layers above (InjectableFragmentTwo...) have their own ensureContext,
    // which reaches this getContext; an override here would call back into theirs without end.
    private void ensureContext() {
        // Built once from the first attached context and then kept. The flag is read at the same
        // time.
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = new ComponentContextWrapper(base, this);
            disableContextRetained = CommonUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so the two onAttach overloads inject only once.
            injected = true;
            UiListener injector = (UiListener) generatedComponent();
            BaseFragment frag = (BaseFragment) this;
            AppDelegate component = (AppDelegate) injector;
            frag.systemNotificationRepo = AppComponent.createSystemNotificationUseCase(component.appComponent);
            frag.liTVConfig = (ILiTVConfig) component.appModule.configProvider.get();
        }
    }

    @Override
    public Context getContext() {
        // When detached with the fix enabled, this returns null, as a plain fragment does. With
        // the fix disabled, the old wrapper keeps being returned after detach.
        if (super.getContext() == null && !disableContextRetained) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        FactoryBundle bundle = ((AppDelegate) dagger.hilt.EntryPoints.get(this, ViewModelFactoryEntry.class)).featureFlags.buildFlags();
        ViewModelComponentBuilder extras = bundle.defaultExtras;
        Map keys = bundle.viewModelKeys;
        return new HiltViewModelFactory(keys, baseFactory, extras);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater base = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapper around the inflater's context, so they see the component
        // too. Each call builds a new wrapper.
        return base.cloneInContext(new ComponentContextWrapper(base, this));
    }
}
