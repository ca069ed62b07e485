/*
 * Builds one kind of object per instance, chosen by the integer type fixed at construction. invoke
 * returns a timestamp, a Gson, an API client on the IO dispatcher, an ad log reporter, Glide
 * request options, a fragment or a list adapter. AdLoader creates type 0. The static
 * getDefaultGson is separate from the type switch and hands out one lazily created Gson.
 */
package app.usecase;

import com.google.gson.Gson;
import com.normedex.lib.api.BaseHttpGetApi;
import com.normedex.lib.api.load.GetAdURLsApi;
import com.normedex.tyt.mobile.ui.MainActivity;
import com.normedex.tyt.mobile.ui.layout.LayoutCategoryLazyLoadMetaUI;
import com.normedex.tyt.mobile.ui.layout.LayoutChannelLineup;

import ad.AdLogReporter;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import api.factory.ApiFactory;
import app.library.favorite.BookmarkFragment;
import app.library.favorite.FavoriteFragment;
import functions.Action2;
import app.legal.HelpFragment;
import com.bumptech.glide.load.DecodeFormat;
import app.main.MainMenuFragment;
import app.epg.schedule.TextCardAdapter;
import app.player.PlayerFragment;
import com.bumptech.glide.request.RequestOptions;
import app.epg.schedule.CategoryAdapter;
import data.urls.PingApiImpl;
import app.ads3.VersionApi;

public final class ServiceFactory implements Action2 {
    public final int type;

    private static Gson defaultGson;

    /** The Gson the app's repositories share for their stored JSON. */
    public static synchronized Gson getDefaultGson() {
        // The method is synchronized, so concurrent first calls still create a single instance.
        if (defaultGson == null) {
            defaultGson = new Gson();
        }
        return defaultGson;
    }

    public ServiceFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Only cases that break out of the switch return this: types 12 and 13 yield Unit, and
        // type 14 yields a CategoryAdapter.
        Object result = Unit.INSTANCE;
        switch (this.type) {
            case 0: {
                // Boxed as a Long.
                return System.currentTimeMillis();
            }
            case 1: {
                // A new Gson on every call, unlike getDefaultGson.
                return new Gson();
            }
            case 2: {
                return (GetAdURLsApi) ApiFactory.createApi(GetAdURLsApi.class, Dispatchers.getIO(), 24);
            }
            case 4: {
                return (PingApiImpl) ApiFactory.createApi(PingApiImpl.class, Dispatchers.getIO(), 24);
            }
            case 5: {
                return (VersionApi) ApiFactory.createApi(VersionApi.class, Dispatchers.getIO(), 24);
            }
            case 7:
                return new AdLogReporter();
            case 8: {
                RequestOptions adOptions = new RequestOptions();
                // Options asking Glide to prefer decoding images as ARGB_8888.
                return (RequestOptions) adOptions.format(DecodeFormat.PREFER_ARGB_8888);
            }
            case 9: {
                return (BaseHttpGetApi) ApiFactory.createApi(BaseHttpGetApi.class, Dispatchers.getIO(), 28);
            }
            case 10: {
                // 讀取靜態欄位以確保類別已初始化
                int index = MainActivity.DEFAULT_INDEX;
                return new MainMenuFragment();
            }
            case 11: {
                int index = MainActivity.DEFAULT_INDEX;
                return new HelpFragment();
            }
            case 12:
            case 13:
                break;
            case 14: {
                // Unlike the neighbouring cases, this one returns through result after the switch.
                result = new CategoryAdapter();
                break;
            }
            case 15: {
                int index = LayoutChannelLineup.DEFAULT_INDEX;
                return new CategoryAdapter();
            }
            case 16: {
                int index = BookmarkFragment.DEFAULT_INDEX;
                return new CategoryAdapter();
            }
            case 17: {
                int index = FavoriteFragment.DEFAULT_INDEX;
                return new CategoryAdapter();
            }
            // Any type not listed, 3 and 6 included, falls through to a new TextCardAdapter (the player page's channel list).
            default: {
                int index = PlayerFragment.DEFAULT_INDEX;
                return new TextCardAdapter();
            }
        }
        return result;
    }
}
