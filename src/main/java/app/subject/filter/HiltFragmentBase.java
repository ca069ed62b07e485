/*
 * Fragment base that gives the fragment a ComponentContextWrapper as its context and fills
 * dependencies on attach. Either onAttach overload builds the wrapper once through initContext and
 * then calls inject, whose body runs at most once per instance. getContext and onGetLayoutInflater
 * both hand out wrapped contexts, so inflated views see the wrapper.
 */
package app.subject.filter;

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

public abstract class HiltFragmentBase extends BaseFragment {
    public ComponentContextWrapper componentContext;
    public boolean hasParentContext;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        // Re-attaching is allowed only to the same activity the existing wrapper holds; a
        // different one fails this state check.
        JavaTypeUtils.checkState(componentContextWrapper == null || ComponentContextUtils.unwrap(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    // Fills the fragment's fields from the generated component, only once
    @Override
    public final void inject() {
        if (!this.injected) {
            // The flag is set before the casts, so a failing cast is not retried on a later
            // attach.
            this.injected = true;
            SubjectFilterListener adRollState = (SubjectFilterListener) generatedComponent();
            // Casting this means only a SubjectFilterViewModel instance can get through inject.
            SubjectFilterViewModel subjectFilterViewModel = (SubjectFilterViewModel) this;
            AppDelegate appDelegate = (AppDelegate) adRollState;
            subjectFilterViewModel.systemNotificationRepo = AppComponent.createSystemNotificationUseCase(appDelegate.appComponent);
            subjectFilterViewModel.liTVConfig = (ILiTVConfig) appDelegate.appModule.configProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // hasParentContext is only set in initContext; while there is no base context and it is
        // false, null is returned instead of a wrapper around null.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initContext() {
        if (this.componentContext == null) {
            // super.getContext is used because this class's getContext calls initContext, so going
            // through it would recurse.
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.hasParentContext = CommonUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }
}
