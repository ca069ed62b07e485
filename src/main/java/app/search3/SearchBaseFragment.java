/*
 * Base for the search fragment that wraps its context and fills its dependencies once it is
 * attached. Both onAttach overloads create a single ComponentContextWrapper and then call inject.
 * A flag guards inject so the fields are set only once per instance. getContext and
 * onGetLayoutInflater hand out wrappers tied to this fragment, so code that asks for a context or
 * inflates views goes through them.
 */
package app.search3;

import annotations.CommonUtils;

import app.core.AppComponent;
import app.core.AppDelegate;
import app.reflect.JavaTypeUtils;
import app.ui.BaseFragment;
import app.component.ComponentContextUtils;
import app.component.ComponentContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.normedex.lib.api.ILiTVConfig;

public abstract class SearchBaseFragment extends BaseFragment {
    /**
     * Created lazily by initContextWrapper and reused afterwards; getContext returns it instead of
     * the raw context.
     */
    public ComponentContextWrapper contextWrapper2;
    /**
     * Set from the context check made when the wrapper is first created; when true, getContext
     * returns the wrapper even while the underlying context is null.
     */
    public boolean contextAttached;
    public boolean injected20;

    public SearchBaseFragment() {
        this.injected20 = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity while a wrapper from an earlier one is
        // still held, since the wrapper is created only once and would keep pointing at the old
        // context.
        JavaTypeUtils.checkState(this.contextWrapper2 == null || ComponentContextUtils.unwrap(this.contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override // app.ui.BaseFragment
    public final void inject() {
        // Both onAttach overloads call inject, so the flag turns every call after the first into a
        // no-op.
        if (!this.injected20) {
            this.injected20 = true;
            AppDelegate appDelegate = (AppDelegate) ((SearchListener) generatedComponent());
            // This cast means the code only works when the instance is a SearchFragment, and the
            // line above requires generatedComponent to return an AppDelegate.
            SearchFragment searchFragment = (SearchFragment) this;
            searchFragment.systemNotificationRepo = AppComponent.createSystemNotificationUseCase(appDelegate.appComponent);
            searchFragment.liTVConfig = (ILiTVConfig) appDelegate.appModule.configProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper2;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper2 == null) {
            Context context = super.getContext();
            this.contextWrapper2 = new ComponentContextWrapper(context, this);
            this.contextAttached = CommonUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }
}
