/*
 * Holds the application context and four shared value providers, each a SingletonProvider with a
 * fixed id (0 config, 1 AppResources, 2 AssetIdBuilder, 3 EPG download helper) wrapped by
 * CachingProvider. Components built from it read these providers whenever they need a shared
 * value, and retainedComponent makes a new AppComponent per call.
 */
package app.core;

import app.context.ContextHolder;
import dagger.hilt.internal.GeneratedComponent;
import app.lifecycle.SingletonComponentEntry;
import app.provider.CachingProvider;
import app.provider.ValueProvider;
import app.singleton.SingletonEntryPoint;

import android.content.Context;

import com.normedex.lib.api.epg.EpgSQLiteDBHelper;
import com.normedex.lib.utils.Log;

import com.bumptech.glide.f_2;

public final class AppModule implements AppInjector, SingletonEntryPoint, SingletonComponentEntry, GeneratedComponent {
    public final AppModule self = this;
    public final ContextHolder contextHolder;
    public final ValueProvider configProvider;
    public final ValueProvider accountProvider;
    public final ValueProvider ruleProvider;
    public final ValueProvider downloadHelperProvider;

    public AppModule(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
        // The ids must match the branches of SingletonProvider.get; a wrong id does not fail here,
        // only when get is first called.
        this.configProvider = CachingProvider.wrap(new SingletonProvider(this, 0));
        this.accountProvider = CachingProvider.wrap(new SingletonProvider(this, 1));
        this.ruleProvider = CachingProvider.wrap(new SingletonProvider(this, 2));
        this.downloadHelperProvider = CachingProvider.wrap(new SingletonProvider(this, 3));
    }

    /**
     * Logs the context at error level and returns EpgSQLiteDBHelper.getInstance for it; every EPG
     * factory in AppComponent goes through this helper.
     */
    public static EpgSQLiteDBHelper provideEpgDbHelper(AppModule appModule) {
        Context context = appModule.contextHolder.context;
        f_2.d(context);
        Log.error("SingletonModule", "provideEpgSQLiteDBHelper, context = " + context);
        return EpgSQLiteDBHelper.getInstance(context);
    }

    @Override
    public AppComponent retainedComponent() {
        return new AppComponent(this);
    }
}
