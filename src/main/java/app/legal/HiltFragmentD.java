/*
 * Gives a PrivacyFragment its dependencies and a wrapped context. A first attach through either
 * overload creates the ComponentContextWrapper and runs inject once. injected stays true
 * afterwards, so repeated attaches do not overwrite the fields. getContext and onGetLayoutInflater
 * expose the wrapper rather than the host's own context.
 */
package app.legal;

import annotations.CommonUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.component.ComponentContextUtils;
import app.component.ComponentContextWrapper;
import app.core.AppComponent;
import app.core.AppDelegate;
import app.reflect.JavaTypeUtils;
import app.ui.BaseFragment;

import com.normedex.lib.api.ILiTVConfig;

/**
 * Base for PrivacyFragment. inject() casts this to that type, so any other subclass fails on
 * attach with ClassCastException.
 */
public abstract class HiltFragmentD extends BaseFragment {

  public ComponentContextWrapper componentContext;

  public boolean injected = false;
  public boolean contextReady = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach from a different activity fails this check, since the existing wrapper still
    // unwraps to the first one.
    JavaTypeUtils.checkState(
        componentContext == null
            || ComponentContextUtils.unwrap(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        new ComponentContextWrapper(inflater, /* fragment= */ this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      // The flag is set before the work, so if a cast below throws, it stays true and later
      // attaches will not retry.
      injected = true;
      LegalPolicyListener injector =
          (LegalPolicyListener) generatedComponent();
      PrivacyFragment fragment = (PrivacyFragment) this;
      AppDelegate appDelegate = (AppDelegate) injector;
      fragment.systemNotificationRepo =
          AppComponent.createSystemNotificationUseCase(appDelegate.appComponent);
      fragment.liTVConfig =
          (ILiTVConfig) appDelegate.appModule.configProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  public final void ensureComponentContext() {
    // Only the first call builds the wrapper; later calls keep it even if the base context has
    // changed.
    if (componentContext == null) {
      componentContext =
          new ComponentContextWrapper(super.getContext(), this);
      contextReady = CommonUtils.isFragmentContextFixDisabled(super.getContext());
    }
  }
}
