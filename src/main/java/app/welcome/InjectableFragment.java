/*
 * On attach, this base fragment wraps its context in a ComponentContextWrapper and fills
 * WelcomeFragment's dependencies from the app component. Both attach overloads call
 * ensureComponentContext before inject, so the wrapper exists first. Inject runs only once per
 * instance because of the injected23 flag. getContext and the layout inflater hand out the wrapper
 * instead of the plain host context.
 */
package app.welcome;

import app.component.ComponentContextUtils;
import app.component.ComponentContextWrapper;
import app.core.AppComponent;
import app.core.AppDelegate;
import app.reflect.JavaTypeUtils;
import app.ui.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.normedex.lib.api.ILiTVConfig;

public abstract class InjectableFragment extends BaseFragment {
    public boolean injected23 = false;

    public ComponentContextWrapper componentContext;
    public boolean contextChecked;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // A wrapper that already exists must wrap this same activity; attaching again to a
        // different one fails the state check.
        JavaTypeUtils.checkState(
                componentContext == null || ComponentContextUtils.unwrap(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final void inject() {
        if (injected23) return;
        injected23 = true;

        // The generated component must be a FragmentComponentEntry that is also an AppDelegate,
        // and this fragment must be a WelcomeFragment, or these casts throw ClassCastException.
        FragmentComponentEntry welcomeFragment = (FragmentComponentEntry) generatedComponent();
        WelcomeFragment fragment = (WelcomeFragment) this;
        final AppDelegate fragmentComponentManager = (AppDelegate) welcomeFragment;
        fragment.systemNotificationRepo = AppComponent.createSystemNotificationUseCase(fragmentComponentManager.appComponent);
        fragment.liTVConfig = (ILiTVConfig) fragmentComponentManager.appModule.configProvider.get();
    }

    @Override
    public final Context getContext() {
        // Before attach, and with the context flag unset, this returns null rather than building a
        // wrapper around a null context.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    // Inflate with a clone of the inflater bound to the component context wrapper.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater
                .cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper is built once; later calls keep the first wrapper and the first flag value.
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            // check whether flag of enabling the fix of getContext() is set.
            contextChecked =annotations.CommonUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }
}
