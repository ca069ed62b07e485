/*
 * Abstract base for VodTrailerFragment that supplies a component-backed Context and fills two
 * injected fields. Both onAttach overloads call ensureContext, which builds the
 * ComponentContextWrapper once, then inject, which the injected flag limits to one run. getContext
 * and onGetLayoutInflater hand out wrapped contexts, so fragment code and inflated views see the
 * component context rather than the plain host one.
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

public abstract class InjectableFragmentFour extends BaseFragment {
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
    // Passes on first attach, when no wrapper exists yet, or when the wrapper unwraps to this same
    // activity; a different activity makes checkState fail.
    if (!(injectionContext == null) &&
        !(ComponentContextUtils.unwrap(injectionContext) == activity)) flag = false;

    JavaTypeUtils.checkState(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set before the lookup, so every later attach skips it.
      injected = true;
      AppDelegate component = (AppDelegate) (Vod2StateListener) generatedComponent();
      // This cast ties the base to VodTrailerFragment; any other subclass throws
      // ClassCastException here.
      VodTrailerFragment fragment = (VodTrailerFragment) this;
      fragment.systemNotificationRepo = AppComponent.createSystemNotificationUseCase(component.appComponent);
      fragment.liTVConfig = (ILiTVConfig) component.appModule.configProvider.get();
    }
  }


  @Override
  public final Context getContext() {
    // Null only while there is no host context and hasParentContext is false; otherwise the
    // wrapper is created if needed and returned.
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
