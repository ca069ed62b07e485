/*
 * Gives the channel description fragment a wrapped component context and injects its dependencies
 * once. Both onAttach overloads create the wrapper and then call inject. getContext and
 * onGetLayoutInflater return the wrapper instead of the host context. inject casts the generated
 * component to the app delegate and sets the system notification use case and the config on the
 * fragment.
 */
package app.epg.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.normedex.lib.api.ILiTVConfig;

import app.core.AppComponent;
import app.core.AppDelegate;
import app.ui.BaseFragment;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of {@link ChannelDescFragment}: supplies the component context and injects the fragment.
 */
public abstract class BaseHiltFragment extends BaseFragment {
    /**
     * Null until created on attach or on a getContext call, then reused for the fragment's life.
     */
    public app.component.ComponentContextWrapper hiltComponentContext;
    /**
     * When true, getContext returns the wrapper even with no host context.
     */
    public boolean contextReady;
    /**
     * Set before the fields are filled and never cleared, so injection runs at most once.
     */
    public boolean injected = false;

    /**
     * Not final, unlike the other overload, so an override must call super or this path no longer
     * builds the wrapper and injects.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        app.component.ComponentContextWrapper componentContext = this.hiltComponentContext;
        // A wrapper left by an earlier attach must wrap the same activity, or checkState throws.
        Preconditions.checkState(componentContext == null || app.component.ComponentContextUtils.unwrap(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            EpgDisplayListener component = (EpgDisplayListener) this.generatedComponent();
            // The cast succeeds only when this object is a ChannelDescFragment.
            BaseFragment fragment = (ChannelDescFragment) this;
            AppDelegate delegate = (AppDelegate) component;
            fragment.systemNotificationRepo = AppComponent.createSystemNotificationUseCase(delegate.appComponent);
            fragment.liTVConfig = (ILiTVConfig) delegate.appModule.configProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and contextReady is false.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.hiltComponentContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater result = super.onGetLayoutInflater(bundle);
        // Views inflated here get an app.component.ComponentContextWrapper built from the original inflater and this fragment.
        return result.cloneInContext(new app.component.ComponentContextWrapper(result, this));
    }

    public final void ensureComponentContext() {
        if (this.hiltComponentContext == null) {
            // Reads super.getContext() because the override calls this method and would recurse
            // while the wrapper is still null.
            Context context = super.getContext();
            this.hiltComponentContext = new app.component.ComponentContextWrapper(context, this);
            this.contextReady = annotations.CommonUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }
}
