/*
 * Gives section fragments a context wrapper and a one-time dependency setup. Both onAttach
 * overloads build the ComponentContextWrapper if it is missing and then call inject, which fills
 * the SectionFragment's notification use case and config from the component that
 * generatedComponent returns. getContext hands out the wrapper rather than the host context.
 * onGetLayoutInflater clones the inflater onto another wrapper, so inflated views see a wrapped
 * context too.
 */
package app.section;

import annotations.CommonUtils;

import app.reflect.JavaTypeUtils;
import app.ui.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.normedex.lib.api.ILiTVConfig;

import app.core.AppComponent;
import app.core.AppDelegate;
import app.core.FeatureFlagProvider;

import app.component.ComponentContextUtils;
import app.component.ComponentContextWrapper;

public abstract class BaseSectionFragment extends BaseFragment {
    /**
     * Created lazily by ensureContextWrapper and never reset here, so a later attach reuses the
     * same wrapper.
     */
    public ComponentContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean contextCreated;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = componentContext;
        // A repeat attach is allowed only to the activity the existing wrapper unwraps to. A first
        // attach has no wrapper yet and always passes.
        boolean sameContext = contextWrapper == null || ComponentContextUtils.unwrap(contextWrapper) == activity;
        JavaTypeUtils.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void inject() {
        // The flag turns any repeated call, from either onAttach overload, into a no-op.
        if (!this.injected) {
            this.injected = true;
            SectionListener injector = (SectionListener) this.generatedComponent();
            // This cast requires the fragment to be a SectionFragment; any other subclass fails
            // here with a ClassCastException.
            SectionFragment sectionFragment = (SectionFragment) this;
            AppDelegate fragmentComponent = (AppDelegate) injector;
            FeatureFlagProvider activityComponent = fragmentComponent.featureFlags;
            sectionFragment.systemNotificationRepo = AppComponent.createSystemNotificationUseCase(fragmentComponent.appComponent);
            sectionFragment.liTVConfig = (ILiTVConfig) fragmentComponent.appModule.configProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and the flag read at wrapper creation
        // was false. Otherwise it returns the wrapper, creating it on demand.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext gives a new inflater bound to a fresh wrapper around the parent inflater,
        // so views inflated by this fragment get a wrapped context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ComponentContextWrapper(context, this);
            // The flag is read once, together with the wrapper, so later changes to it do not
            // alter getContext.
            this.contextCreated = CommonUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }
}
