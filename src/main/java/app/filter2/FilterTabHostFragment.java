/*
 * Base for the filter tab pager fragment: it wraps the host context in a ComponentContextWrapper
 * and injects dependencies the first time the fragment attaches. Both onAttach overloads create
 * the wrapper first and then inject. getContext and onGetLayoutInflater hand out that wrapper, so
 * views and callers resolve through the component context.
 */
package app.filter2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import annotations.CommonUtils;

import app.core.AppComponent;
import app.core.AppDelegate;
import app.component.ComponentContextUtils;
import app.component.ComponentContextWrapper;
import app.reflect.JavaTypeUtils;
import app.ui.BaseFragment;

import com.normedex.lib.api.ILiTVConfig;

public abstract class FilterTabHostFragment extends BaseFragment {

    public ComponentContextWrapper contextHolder;

    public boolean attached;

    /**
     * Guards inject so the two onAttach overloads, which may both run, fill the fields only once.
     */
    public boolean injected4 = false;

    @Override
    public final void inject() {
        if (!injected4) {
            injected4 = true;
            FilterListener component = (FilterListener) generatedComponent();
            // Injection writes fields through a cast to FilterTabPagerFragment, so this base works
            // only for that subclass.
            BaseFragment fragment = (FilterTabPagerFragment) this;
            AppDelegate delegate = (AppDelegate) component;
            // Both dependencies come from the AppDelegate cast of the generated component: the
            // notification use case from its app component, the config from the module's provider.
            fragment.systemNotificationRepo = AppComponent.createSystemNotificationUseCase(delegate.appComponent);
            fragment.liTVConfig = (ILiTVConfig) delegate.appModule.configProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is made before injection so any getContext call during or after injection
        // returns it.
        ensureContext4();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = contextHolder;
        // Fails when a fragment attaches again to an activity other than the one its existing
        // wrapper holds.
        JavaTypeUtils.checkState(wrapper == null
                        || ComponentContextUtils.unwrap(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContext4();
        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and attached is false; otherwise the
        // first wrapper is returned, even after detach.
        if (super.getContext() == null && !attached) {
            return null;
        }
        ensureContext4();
        return contextHolder;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a new wrapper so views inflated here get the component
        // context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    /**
     * Makes the wrapper lazily, once; later calls keep the first wrapper and the first attached
     * value.
     */
    public final void ensureContext4() {
        if (contextHolder == null) {
            Context context = super.getContext();
            contextHolder = new ComponentContextWrapper(context, this);
            // attached stores CommonUtils.isFragmentContextFixDisabled for the host context; when
            // true, getContext keeps returning the wrapper after the host context becomes null.
            attached = CommonUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }
}
