/*
 * Gives topic fragments a wrapped component context and one-time field injection. Both onAttach
 * variants create the ComponentContextWrapper and then call inject, which fills
 * systemNotificationRepo and liTVConfig from the AppDelegate component. After that, getContext and
 * the layout inflater hand out the wrapper instead of the plain host context.
 */
package app.topic;

import annotations.CommonUtils;

import app.core.AppComponent;
import app.core.AppDelegate;
import app.reflect.JavaTypeUtils;
import app.ui.BaseFragment;

import app.component.ComponentContextUtils;
import app.component.ComponentContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.normedex.lib.api.ILiTVConfig;

public abstract class BaseTopicFragment extends BaseFragment {
    public ComponentContextWrapper componentContext;
    public boolean hasContext;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the activity that the existing wrapper unwraps to; any
        // other activity fails checkState.
        JavaTypeUtils.checkState(
                componentContext == null || ComponentContextUtils.unwrap(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initComponentContext();
        inject();
    }

    // Field injection through the generated component, done only once.
    @Override
    public final void inject() {
        // The injected flag makes repeated onAttach calls harmless. The casts require this
        // fragment to be a TopicSectionsFragment and the component to be an AppDelegate, or they
        // throw ClassCastException.
        if (!injected) {
            injected = true;
            TopicListener injector = (TopicListener) generatedComponent();
            BaseFragment topicSectionsFragment = (TopicSectionsFragment) this;
            AppDelegate component = (AppDelegate) injector;
            topicSectionsFragment.systemNotificationRepo = AppComponent.createSystemNotificationUseCase(component.appComponent);
            topicSectionsFragment.liTVConfig = (ILiTVConfig) component.appModule.configProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Null comes back only when the host context is missing and hasContext is false; otherwise
        // the wrapper is created if needed and returned.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        // The wrapper is built once from the first host context, and hasContext is fixed at that
        // same moment.
        if (componentContext == null) {
            componentContext =
                    new ComponentContextWrapper(super.getContext(), this);
            hasContext = CommonUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }
}
