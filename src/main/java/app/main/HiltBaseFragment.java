/*
 * Base fragment that routes its Context and LayoutInflater through a ComponentContextWrapper and
 * fills its injected fields once on attach. Both onAttach overloads call ensureHiltContext before
 * inject, so the wrapper exists before any dependency lookup. getContext then hands out that
 * wrapper instead of the host context. The injected5 flag makes injection a one-time step even
 * when both overloads run for the same attach.
 */
package app.main;

import annotations.CommonUtils;
import app.core.AppComponent;
import app.core.AppDelegate;
import app.component.ComponentContextUtils;
import app.component.ComponentContextWrapper;
import app.reflect.JavaTypeUtils;
import app.ui.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.normedex.lib.api.ILiTVConfig;

public abstract class HiltBaseFragment extends BaseFragment {
    /**
     * Set from CommonUtils.isFragmentContextFixDisabled when the wrapper is built; while true,
     * getContext still returns the wrapper after the base context has gone null.
     */
    public boolean contextInjected;
    public ComponentContextWrapper hiltContext;
    public boolean injected5 = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureHiltContext();
        this.inject();


    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);



        ComponentContextWrapper contextWrapper = this.hiltContext;
        // A wrapper built during an earlier attach must unwrap to this same activity; otherwise
        // checkState receives false along with the retained-fragment message.
        JavaTypeUtils.checkState(contextWrapper == null || ComponentContextUtils.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");


        this.ensureHiltContext();
        this.inject();

    }

    @Override
    public final void inject() {
        // Guard so that the second onAttach overload, or a later reattach, does not resolve the
        // dependencies again.
        if (!this.injected5) {
            injected5 = true;
            MainListener injector = (MainListener) generatedComponent();
            BaseFragment baseFragment = (MainMenuFragment) this;
            AppDelegate component = (AppDelegate) injector;
            // Both fields come from the component reached through generatedComponent, which must
            // be both a MainListener and an AppDelegate for these casts to pass.
            baseFragment.systemNotificationRepo = AppComponent.createSystemNotificationUseCase(component.appComponent);
            baseFragment.liTVConfig = (ILiTVConfig) component.appModule.configProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.ensureHiltContext();
        return this.hiltContext;




    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater works against a ComponentContextWrapper around the base inflater and
        // this fragment, so inflated views see the component context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));



    }

    public final void ensureHiltContext() {
        // Built lazily and only once; later calls keep the first wrapper even if super.getContext
        // changes.
        if (this.hiltContext == null) {

            Context context = super.getContext();
            hiltContext = new ComponentContextWrapper(context, this);


            this.contextInjected = CommonUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }
}
