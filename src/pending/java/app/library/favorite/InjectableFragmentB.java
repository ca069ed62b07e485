package app.library.favorite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.normedex.lib.api.ILiTVConfig;

import app.core.AppComponent;
import app.core.AppDelegate;
import ui.BaseFragment;

public abstract class InjectableFragmentB
extends BaseFragment {
    public l3.l_2 componentContext;
    public boolean contextInjected;
    public boolean injected13 = false;

    /**
     * Gives null while there is no host context and contextInjected is false; in every other case
     * the wrapper is returned, built on first use.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null) {
            boolean bl = this.contextInjected;
            if (!bl) {
                return null;
            }
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new l3.l_2(context, this);
            context = super.getContext();
            this.contextInjected = A.V_2.z(context);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        l3.l_2 componentContextWrapper = new l3.l_2(inflater, this);
        // The cloned inflater hands the wrapper to every view it inflates.
        return inflater.cloneInContext(componentContextWrapper);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        l3.l_2 wrapper = this.componentContext;
        // Fails when an existing wrapper maps to a different activity than the one now attaching.
        G3.G_2.f(wrapper == null || l3.h_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final void inject() {
        // Runs once even though both onAttach overloads call it. This must be a FavoriteFragment,
        // and its generated component must be a ChannelPlayerView and an AppDelegate.
        if (!this.injected13) {
            this.injected13 = true;
            ChannelPlayerView injector = (ChannelPlayerView)this.generatedComponent();
            BaseFragment fragment = (FavoriteFragment)this;
            AppDelegate appDelegate = (AppDelegate)injector;
            fragment.systemNotificationRepo = AppComponent.createSystemNotificationUseCase(appDelegate.appComponent);
            fragment.liTVConfig = (ILiTVConfig)appDelegate.appModule.instanceProvider.get();
        }
    }
}
