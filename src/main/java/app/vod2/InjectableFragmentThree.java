/*
 * Abstract base for VodSeriesFragment that wraps its Context in a component wrapper and injects
 * the notification use case and config once. Both onAttach overloads call ensureContext to build
 * the wrapper a single time, then inject, which the injected flag guards against repeats.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so the fragment and its inflated
 * views resolve through the component.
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

public abstract class InjectableFragmentThree extends BaseFragment {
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
    // Holds on first attach, with no wrapper, or when the wrapper unwraps to the same activity;
    // any other activity fails checkState.
    if (!(injectionContext == null) &&
        !(ComponentContextUtils.unwrap(injectionContext) == activity)) flag = false;

    JavaTypeUtils.checkState(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Raised before resolving, so later attaches skip the lookup.
      injected = true;
      // The component is cast through Vod2Listener to AppDelegate; the following casts require the
      // subclass to be VodSeriesFragment or they throw ClassCastException.
      AppDelegate component = (AppDelegate) ((Vod2Listener) generatedComponent());
      ((VodSeriesFragment) this).systemNotificationRepo = AppComponent.createSystemNotificationUseCase(component.appComponent);
      ((VodSeriesFragment) this).liTVConfig = (ILiTVConfig) component.appModule.configProvider.get();
    }
  }


  @Override
  public final Context getContext() {
    // Returns null only with no host context and hasParentContext false; otherwise it builds the
    // wrapper if missing and returns it.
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
