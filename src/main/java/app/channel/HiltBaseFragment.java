/*
 * Base fragment that gives its subclass a ComponentContextWrapper as context and fills
 * ChannelFragment's injected fields from the app component. Both onAttach overloads call super,
 * create the wrapper if needed and inject; inject runs its body only once, so a second call does
 * nothing. getContext and onGetLayoutInflater hand out the wrapper, so views inflated through this
 * fragment see it too.
 */
package app.channel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.normedex.lib.api.ILiTVConfig;

import app.core.AppDelegate;
import app.core.FeatureFlagProvider;
import annotations.CommonUtils;
import app.component.ComponentContextUtils;
import app.component.ComponentContextWrapper;
import app.player.PlayerFragment;
import app.reflect.JavaTypeUtils;

public abstract class HiltBaseFragment extends PlayerFragment {
    public ComponentContextWrapper hiltContext;
    public boolean contextAttached;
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
        ComponentContextWrapper wrapper = hiltContext;
        // Re-attaching is allowed only to the same activity the existing wrapper holds; a
        // different one fails the check.
        JavaTypeUtils.checkState(wrapper == null || ComponentContextUtils.unwrap(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    // Fills the fragment's injected fields once
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ChannelListener injector = (ChannelListener) generatedComponent();
            // The cast requires every subclass that reaches inject to be a ChannelFragment.
            ChannelFragment fragment = (ChannelFragment) this;
            AppDelegate component = (AppDelegate) injector;
            FeatureFlagProvider activityComponent = component.featureFlags;
            fragment.firebaseBridge = FeatureFlagProvider.provideFragmentHelper(activityComponent);
            fragment.liTVConfig = (ILiTVConfig) component.appModule.configProvider.get();
            fragment.comScoreHelper = activityComponent.provideActivityHelper();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while the fragment has no context and the flag from ensureContext is
        // false; otherwise the wrapper is returned, created on first use.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }

    public final void ensureContext() {
        // The wrapper and the flag are set once, on the first call that finds no wrapper.
        if (hiltContext == null) {
            Context context = super.getContext();
            hiltContext = new ComponentContextWrapper(context, this);
            contextAttached = CommonUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
