/*
 * Application base acting as Hilt's generated-component manager. componentHolder gets a factory
 * that wraps this application in a ContextHolder and then an AppModule, and generatedComponent
 * returns whatever the holder gives back.
 */
package app.core;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.internal.GeneratedComponentManager;
import app.manager.ComponentHolder;
import com.normedex.tyt.mobile.LiTVApplication;

public abstract class BaseApplication extends MultiDexApplication
        implements
        GeneratedComponentManager<Object> {

    public final ComponentHolder componentHolder
            = new ComponentHolder(() -> new AppModule(new app.context.ContextHolder(this)));
    public boolean injected = false;


    @Override
    public final Object generatedComponent() {
        return componentHolder.getComponent();
    }


    @Override
    public void onCreate() {
        // The injected flag limits the component lookup to the first onCreate call. The casts
        // below throw ClassCastException if the component is not an AppInjector or the subclass is
        // not LiTVApplication.
        if (!injected) {
            injected = true;
            // The component is resolved once; the application has no members to inject.
            AppInjector injector = (AppInjector) componentHolder.getComponent();
            LiTVApplication application = (LiTVApplication) this;
        }
        super.onCreate();
    }
}
