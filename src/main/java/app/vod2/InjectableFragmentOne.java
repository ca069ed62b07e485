/*
 * Abstract base for VodInfoFragment that gives it a component-wrapped Context and injects its
 * notification use case and config. Each onAttach overload first builds the wrapper once through
 * ensureContext, then runs inject, whose injected flag makes it a one-time step. getContext and
 * onGetLayoutInflater return wrapped contexts, so lookups and inflated views go through the
 * component context.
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

public abstract class InjectableFragmentOne extends BaseFragment {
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
    // True on first attach, with no wrapper yet, or when the wrapper unwraps to this same
    // activity; otherwise checkState fails with the message.
    if (!(injectionContext == null) &&
        !(ComponentContextUtils.unwrap(injectionContext) == activity)) flag = false;

    JavaTypeUtils.checkState(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Flag goes up first, so repeat attaches do not resolve the component again.
      injected = true;
      // The component is cast through Vod2ActionListener to AppDelegate, and the next two casts
      // mean only VodInfoFragment may extend this base without a ClassCastException.
      AppDelegate component = (AppDelegate) ((Vod2ActionListener) generatedComponent());
      ((VodInfoFragment) this).systemNotificationRepo = AppComponent.createSystemNotificationUseCase(component.appComponent);
      ((VodInfoFragment) this).liTVConfig = (ILiTVConfig) component.appModule.configProvider.get();
    }
  }


  @Override
  public final Context getContext() {
    // Null only when there is no host context and hasParentContext is false; any other case
    // returns the lazily built wrapper.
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
