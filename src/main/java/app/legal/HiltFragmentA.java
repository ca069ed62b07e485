/*
 * Base fragment that gives a SettingsFragment its dependencies and a wrapped context. Either
 * onAttach overload first creates the ComponentContextWrapper once and then calls inject, which
 * sets the notification use case and config from the AppDelegate only on its first run. getContext
 * and onGetLayoutInflater then hand out that wrapper instead of the raw host context.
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

public abstract class HiltFragmentA extends BaseFragment {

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
		// This runs before the wrapper is made, so a first attach always passes. A later attach
		// must come from the same activity the wrapper holds.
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
			// The generated component must be both a LegalCallback and an AppDelegate, and this
			// object must be a SettingsFragment, or these casts throw.
			LegalCallback injector = (LegalCallback) generatedComponent();
			SettingsFragment SettingsFragment = (SettingsFragment) this;
			AppDelegate appDelegate = (AppDelegate) injector;
			SettingsFragment.systemNotificationRepo =
					AppComponent.createSystemNotificationUseCase(appDelegate.appComponent);
			SettingsFragment.liTVConfig =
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
			contextReady = CommonUtils.isFragmentContextFixDisabled(super.getContext());
		}
	}
}
