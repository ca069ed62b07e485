/*
 * Each getter falls back to a fixed default when its key is unset: an empty CDN, brightness 50, an
 * empty search history, ad playback on, and aspect ratio 0. Setters normalise their input before
 * writing. Most writes use apply, while the ad-log URL and the CDN use commit so the outcome is
 * known. Search history is stored as Gson JSON, and video resolution is stored as a quality label
 * in a separate preferences file opened from the context.
 */
package app.usecase;

import android.content.SharedPreferences;

import app.network.AppResources;
import app.network.SearchHistoryTypeToken;
import app.search4.SearchHistory;
import com.google.gson.Gson;
import com.normedex.lib.utils.Log;
import resolution.QualityLabels;
import resolution.VideoQuality;

/**
 * Reads and writes app settings, mostly through storage.preferences, under keys prefixed
 * "com.normedex.tyt.pref".
 */
public final class TytPrefUtils {

    public final AppResources storage;

    public TytPrefUtils(AppResources storage) {
        this.storage = storage;
    }

    public final String getCdn() {
        String str = this.storage.preferences.getString("com.normedex.tyt.pref.cdn", "");
        return str != null ? str : "";
    }

    public final int getPlayerBrightnessProgress() {
        int progress = this.storage.preferences.getInt("com.normedex.tyt.pref.screen_brightness_progress", 50);
        Log.error("TytPrefUtils", "getPlayerBrightnessProgress() = " + progress);
        return progress;
    }

    public final SearchHistory getSearchHistory() {
        SharedPreferences preferences = this.storage.preferences;
        SearchHistory searchHistory;
        // A missing preferences object or an empty stored string yields a new empty SearchHistory;
        // otherwise the JSON is parsed with Gson using the type token's type.
        if (preferences == null) {
            searchHistory = new SearchHistory();
        } else {
            String str2 = preferences.getString("com.normedex.tyt.pref.search.history", "");
            searchHistory = str2 == null ? new SearchHistory()
                    : str2.length() == 0 ? new SearchHistory() : (SearchHistory) new Gson().fromJson(str2, new SearchHistoryTypeToken().getType());
        }
        return searchHistory;
    }

    public final VideoQuality getVideoResolution(boolean z) {
        AppResources appResources = this.storage;
        // Resolution is read from a preferences file opened from the context in private mode (0),
        // not from storage.preferences. The default is 1080P when z is true and 480P otherwise; it
        // is converted to its label so it matches the stored form, and toQuality then turns the
        // label back into a quality.
        SharedPreferences resolutionPrefs = appResources.context.getSharedPreferences("com.normedex.tyt.pref", 0);
        VideoQuality quality;
        if (resolutionPrefs == null) {
            quality = z ? VideoQuality.Def1080P : VideoQuality.Def480P;
        } else {
            VideoQuality defaultQuality = z ? VideoQuality.Def1080P : VideoQuality.Def480P;
            QualityLabels labels = appResources.resourceStrings;
            String defaultLabel = labels.toLabel(defaultQuality);
            String resolutionStr = resolutionPrefs.getString("com.normedex.tyt.pref.video_resolution", defaultLabel);
            if (resolutionStr == null) {
                resolutionStr = defaultLabel;
            }
            Log.warn("TytPrefUtils", "getVideoResolution defaultValue = " + defaultLabel + ", resolutionStr = " + resolutionStr);
            quality = labels.toQuality(resolutionStr);
        }
        return quality;
    }

    public final boolean isPlayAdForLiTV() {
        boolean enabled = true;
        try {
            enabled = this.storage.preferences.getBoolean("com.normedex.tyt.pref.is_play_ad_for_litv", true);
        } catch (Exception e) {
            // keep the default when the stored value cannot be read
        }
        return enabled;
    }

    public final void setIsPlayAdForLiTV(boolean isPlayAd) {
        this.storage.preferences.edit().putBoolean("com.normedex.tyt.pref.is_play_ad_for_litv", isPlayAd).apply();
    }

    /** The stored aspect ratio (0 original, 1 stretch, 3 fill); unset reads as 0. */
    public final int getAspectRatio() {
        return this.storage.preferences.getInt("com.normedex.tyt.pref.aspect_ratio_define", 0);
    }

    public final void setAspectRatio(int i) {
        // Only 0, 1 and 3 are stored as given; any other value, such as 2 or -1, is saved as 0.
        int aspectRatio = i != 0 && i != 3 && i != 1 ? 0 : i;
        this.storage.preferences.edit().putInt("com.normedex.tyt.pref.aspect_ratio_define", aspectRatio).apply();
    }

    public final void setAdLogServiceUrl(String string) {
        // An empty URL is ignored, leaving any earlier value in place; a non-empty one is written
        // with commit, which writes synchronously.
        if (string.length() == 0) {
            return;
        }
        this.storage.preferences.edit().putString("com.normedex.tyt.pref.ad_log_service_url", string).commit();
    }

    public final void setCdn(String string) {
        SharedPreferences preferences = this.storage.preferences;
        // The save time is written only when the CDN commit reports success, so it records the
        // last successful CDN change in milliseconds since the epoch.
        if (preferences.edit().putString("com.normedex.tyt.pref.cdn", string).commit()) {
            preferences.edit().putLong("com.normedex.tyt.pref.cdn.save_time", System.currentTimeMillis()).commit();
        }
    }

    public final void setPlayerBrightnessProgress(int i) {
        // Values of 0 or less become 1, so 0 and -5 are both stored as 1; there is no upper bound.
        if (i <= 0) {
            i = 1;
        }
        androidx.concurrent.futures.a.w("setPlayerBrightnessProgress(", i, ")", "TytPrefUtils");
        this.storage.preferences.edit().putInt("com.normedex.tyt.pref.screen_brightness_progress", i).apply();
    }

    public final void setSearchHistory(SearchHistory searchHistory) {
        // The history is serialised before the null check, and nothing is saved when preferences
        // is null.
        String json = new Gson().toJson(searchHistory);
        SharedPreferences preferences = this.storage.preferences;
        if (preferences != null) {
            preferences.edit().putString("com.normedex.tyt.pref.search.history", json).apply();
        }
    }
}
