/*
 * Base fragment that gives the favorite fragment a component-aware context and fills its
 * dependencies on attach. Each onAttach overload creates the wrapped context once and then
 * injects. getContext and the layout inflater return that wrapper in place of the raw host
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

public abstract class InjectableFragmentB
extends BaseFragment {
    /**
     * Created lazily by ensureComponentContext and kept for every later getContext call.
     */
    public app.component.ComponentContextWrapper componentContext;
    public boolean contextInjected;
    public boolean injected13 = false;

    @Override
    public final Context getContext() {
        // When the host context is gone, null comes back unless the flag set while wrapping allows
        // the wrapper to be returned anyway.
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
            // Evaluated only once, at the moment the wrapper is built, from the host context of
            // that time.
            this.contextInjected = annotations.CommonUtils.isFragmentContextFixDisabled(context);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        app.component.ComponentContextWrapper componentContextWrapper = new app.component.ComponentContextWrapper(inflater, this);
        // The cloned inflater gives inflated views the component wrapper as their context.
        return inflater.cloneInContext(componentContextWrapper);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        app.component.ComponentContextWrapper wrapper = this.componentContext;
        // Throws if the existing wrapper belongs to another activity, which happens when one
        // fragment instance is attached to two hosts.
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
        // Called from both onAttach overloads; the flag makes only the first call do the
        // injection.
        if (!this.injected13) {
            this.injected13 = true;
            FavoriteListener injector = (FavoriteListener)this.generatedComponent();
            // The cast restricts this method to instances that are a FavoriteFragment; any other
            // subclass fails with ClassCastException.
            BaseFragment fragment = (FavoriteFragment)this;
            AppDelegate appDelegate = (AppDelegate)injector;
            fragment.systemNotificationRepo = AppComponent.createSystemNotificationUseCase(appDelegate.appComponent);
            // Fills the notification use case from the app component and the config from the app
            // module's provider.
            fragment.liTVConfig = (ILiTVConfig)appDelegate.appModule.configProvider.get();
        }
    }
}
