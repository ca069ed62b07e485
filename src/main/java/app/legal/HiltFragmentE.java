/*
 * Base for DisplaySettingsFragment that builds a ComponentContextWrapper once on attach and
 * injects three dependencies: the notification use case, the config and prefUtils. Either onAttach
 * overload runs the wrapper setup before inject, and the injected flag limits injection to one
 * run. getContext and the layout inflater then hand out the wrapper.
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

public abstract class HiltFragmentE extends BaseFragment {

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
      injected = true;
      // The generated component must be both a LegalStatusListener and an AppDelegate, and this
      // must be a DisplaySettingsFragment, for these casts to hold.
      LegalStatusListener injector =
          (LegalStatusListener) generatedComponent();
      DisplaySettingsFragment DisplaySettingsFragment = (DisplaySettingsFragment) this;
      AppDelegate appDelegate = (AppDelegate) injector;
      AppComponent appComponent = appDelegate.appComponent;
      DisplaySettingsFragment.systemNotificationRepo =
          AppComponent.createSystemNotificationUseCase(appComponent);
      DisplaySettingsFragment.liTVConfig =
          (ILiTVConfig) appDelegate.appModule.configProvider.get();
      // prefUtils comes from an instance method on the same app component, unlike the static
      // factory used for the use case above.
      DisplaySettingsFragment.prefUtils = appComponent.createEnvironment();
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, or after detach with contextReady false, this returns null instead of
    // building a wrapper around a null context.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext =
          new ComponentContextWrapper(super.getContext(), this);
      contextReady = CommonUtils.isFragmentContextFixDisabled(super.getContext());
    }
  }
}
