/*
 * Base class for HelpFragment. Both onAttach overloads wrap the base context in a
 * ComponentContextWrapper once, then inject the notification use case and config from the
 * AppDelegate. Later context and inflater requests are served through that wrapper.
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

public abstract class HiltFragmentC extends BaseFragment {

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
    // Views inflated by the returned clone see a new ComponentContextWrapper built from the
    // inflater and this fragment.
    return inflater.cloneInContext(
        new ComponentContextWrapper(inflater, /* fragment= */ this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // The generated component has to be a LegalListener as well as an AppDelegate.
      LegalListener injector = (LegalListener) generatedComponent();
      // inject casts this to HelpFragment, so any other subclass fails with ClassCastException on
      // attach.
      HelpFragment HelpFragment = (HelpFragment) this;
      AppDelegate appDelegate = (AppDelegate) injector;
      HelpFragment.systemNotificationRepo =
          AppComponent.createSystemNotificationUseCase(appDelegate.appComponent);
      HelpFragment.liTVConfig =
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
    if (componentContext == null) {
      componentContext =
          new ComponentContextWrapper(super.getContext(), this);
      // contextReady is fixed when the wrapper is created. When it is true, getContext keeps
      // returning the wrapper even after the base context becomes null.
      contextReady = CommonUtils.isFragmentContextFixDisabled(super.getContext());
    }
  }
}
