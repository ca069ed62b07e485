/*
 * Base fragment that gives the favorite channel fragment a component-aware context and fills its
 * dependencies when it is attached. Both onAttach overloads build the wrapped context once and
 * then inject. getContext and the layout inflater hand out that wrapper in place of the raw host
 * context.
 */
package app.library.favorite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.normedex.lib.api.ILiTVConfig;

import app.core.AppComponent;
import app.core.AppDelegate;
import app.ui.BaseFragment;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment
extends BaseFragment {
    /**
     * Built at most once by ensureComponentContext and then reused by getContext.
     */
    public app.component.ComponentContextWrapper componentContext;
    public boolean contextInjected;
    public boolean injected12 = false;

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless the flag read during wrapping says to keep
        // returning the wrapper.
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
            this.componentContext = new app.component.ComponentContextWrapper(context, this);
            context = super.getContext();
            // The flag is computed once, together with the wrapper, from the host context at that
            // moment.
            this.contextInjected = annotations.CommonUtils.isFragmentContextFixDisabled(context);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        app.component.ComponentContextWrapper componentContextWrapper = new app.component.ComponentContextWrapper(inflater, this);
        // Views inflated through this inflater see the component wrapper as their context.
        return inflater.cloneInContext(componentContextWrapper);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        app.component.ComponentContextWrapper wrapper = this.componentContext;
        // Fails when a wrapper already exists for a different activity, that is, when the same
        // fragment instance is attached to a second host.
        Preconditions.checkState(wrapper == null || app.component.ComponentContextUtils.unwrap(wrapper) == activity,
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
        // Both onAttach overloads call this, and the flag limits injection to the first call on
        // each instance.
        if (!this.injected12) {
            this.injected12 = true;
            FavoriteHost injector = (FavoriteHost)this.generatedComponent();
            // This cast makes injection valid only when the instance is a FavoriteChannelFragment;
            // any other subclass would throw ClassCastException.
            BaseFragment fragment = (FavoriteChannelFragment)this;
            AppDelegate appDelegate = (AppDelegate)injector;
            fragment.systemNotificationRepo = AppComponent.createSystemNotificationUseCase(appDelegate.appComponent);
            // Config is taken from the app module's provider at injection time, alongside the
            // notification use case built from the app component.
            fragment.liTVConfig = (ILiTVConfig)appDelegate.appModule.configProvider.get();
        }
    }
}
