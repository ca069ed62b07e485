/*
 * Abstract base for VodRelatedProgramsFragment that supplies a component-wrapped Context and fills
 * its notification use case and config. Each onAttach overload builds the wrapper once through
 * ensureContext and then calls inject, which the injected flag turns into a one-time step.
 * getContext and onGetLayoutInflater return wrapped contexts, so the fragment and inflated views
 * reach the component rather than the bare host context.
 */
package app.vod2;

import annotations.CommonUtils;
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

public abstract class InjectableFragmentTwo extends BaseFragment {

  public ComponentContextWrapper injectionContext;
  public boolean hasParentContext;
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    boolean flag = true;
    // True when no wrapper exists yet or the wrapper unwraps to this same activity; a second
    // attach to another activity fails checkState.
    if (!(injectionContext == null) &&
        !(ComponentContextUtils.unwrap(injectionContext) == activity)) flag = false;

    JavaTypeUtils.checkState(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set ahead of the lookup so later attaches do nothing.
      injected = true;
      // The component is cast through Vod2Callback to AppDelegate, and the next casts require a
      // VodRelatedProgramsFragment subclass, else ClassCastException.
      AppDelegate component = (AppDelegate) ((Vod2Callback) generatedComponent());
      ((VodRelatedProgramsFragment) this).systemNotificationRepo = AppComponent.createSystemNotificationUseCase(component.appComponent);
      ((VodRelatedProgramsFragment) this).liTVConfig = (ILiTVConfig) component.appModule.configProvider.get();
    }
  }


  @Override
  public final Context getContext() {
    // Null only with no host context and hasParentContext false; otherwise the wrapper, built on
    // first use.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    } else {
      ensureContext();
      return injectionContext;
    }
  }


  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInframe = super.onGetLayoutInflater(savedInstanceState);

    return layoutInframe.cloneInContext(new ComponentContextWrapper(layoutInframe, this));
  }

  // Creates the wrapped context once.
  public final void ensureContext() {
    if (injectionContext == null) {
      injectionContext = new ComponentContextWrapper(super.getContext(), this);
      hasParentContext = CommonUtils.isFragmentContextFixDisabled(super.getContext());
    }
  }

}
