/*
 * Builds AppModule's shared values, choosing what to create by the integer id fixed at
 * construction. Id 0 returns a static config object picked by BuildFlags.useTyt, while ids 1 to 3
 * create a new AppResources, AssetIdBuilder or EpgSQLiteDownloadHelper on each get, the first and
 * last from the module's context.
 */
package app.core;

import app.asset.AssetIdBuilder;
import app.config.TytConfigProvider;
import kotlinx.coroutines.Dispatchers;
import app.network.AppResources;
import app.provider.ValueProvider;
import app.services.BuildFlags;

import android.content.Context;

import com.bumptech.glide.f_2;
import com.normedex.lib.api.LiTVConfig;
import com.normedex.lib.api.epg.EpgSQLiteDownloadHelper;

public final class SingletonProvider implements ValueProvider {
    public final AppModule module;
    public final int providerId;

    public SingletonProvider(AppModule appModule, int providerId) {
        this.module = appModule;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        int i = this.providerId;
        if (i == 0) {
            Object config;
            // Both choices are static INSTANCE objects, so every caller sees the same config,
            // including the user agent that createPuidRepository writes into it.
            if (BuildFlags.useTyt) {
                config = TytConfigProvider.INSTANCE;
            } else {
                config = LiTVConfig.INSTANCE;
            }
            f_2.d(config);
            return config;
        } else if (i == 1) {
            Context context = this.module.contextHolder.context;
            f_2.d(context);
            return new AppResources(context);
        } else if (i == 2) {
            return new AssetIdBuilder();
        } else {
            if (i == 3) {
                Context context2 = this.module.contextHolder.context;
                f_2.d(context2);
                return new EpgSQLiteDownloadHelper(Dispatchers.getIO(), context2);
            }
            // Any other id, for example 4, fails here with AssertionError(4) when get is called,
            // not when the provider is constructed.
            throw new AssertionError(i);
        }
    }
}
