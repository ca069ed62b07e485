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
 * Base for CopyrightFragment. inject() casts this to that type, so any other subclass throws
 * ClassCastException on attach.
 */
public abstract class HiltFragmentB extends BaseFragment {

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
    // On first attach no wrapper exists yet, so this passes. On any re-attach the wrapper's
    // underlying context must be this same activity, otherwise checkState fails with the message.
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
      // generatedComponent must return an object that is both a LegalDocumentListener and an
      // AppDelegate.
      LegalDocumentListener injector = (LegalDocumentListener) generatedComponent();
      CopyrightFragment fragment = (CopyrightFragment) this;
      AppDelegate appDelegate = (AppDelegate) injector;
      fragment.systemNotificationRepo =
          AppComponent.createSystemNotificationUseCase(appDelegate.appComponent);
      fragment.liTVConfig =
          (ILiTVConfig) appDelegate.appModule.configProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when the base context is gone and contextReady is false. Otherwise it
    // makes sure the wrapper exists and returns it.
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
