/*
 * Picks the HLS variant stream to play from a master playlist. parsePlaylist must run first,
 * because it fills resolutionSources. selectResolution then matches that list against the user's
 * saved resolution label, and falls back to the nearest listed height when no label matches. The
 * bandwidth of an exact match, and whatever bandwidth saveResolution is given, is written to the
 * app's shared preferences under the ad bandwidth key.
 */
package app.usecase;

import android.content.SharedPreferences;

import com.normedex.lib.utils.Log;

import java.util.ArrayList;

import app.reflect.JavaTypeUtils;
import kotlinx.coroutines.CoroutineDispatcher;
import resolution.QualityLabels;
import resolution.StreamInfo;
import resolution.StreamListBuilder;
import resolution.VideoQuality;
import app.network.AppResources;
import text.StringReplaceKt;

public final class M3u8ResolutionUseCase implements SettingStore {
    public final CoroutineDispatcher dispatcher;
    public final AdFactory converter;
    public final QualityLabels resolutionStore;
    public final TytPrefUtils appHolder;

    /**
     * Passed to the stored-quality lookup in selectResolution; true unless a caller changes it.
     */
    public boolean autoBitrate = true;
    /**
     * Starts empty, so selectResolution returns null until a parse succeeds.
     */
    public ArrayList<StreamInfo> resolutionSources = new ArrayList<>();

    public M3u8ResolutionUseCase(CoroutineDispatcher dispatcher, AdFactory converter,
                                 QualityLabels resStore, TytPrefUtils appHolder) {
        this.dispatcher = dispatcher;
        this.converter = converter;
        this.resolutionStore = resStore;
        this.appHolder = appHolder;
    }

    /**
     * Loads the HLS master playlist at url and keeps its variants as resolutionSources (the auto
     * entry first, then highest bandwidth first). Returns the variants' URLs in that order, without
     * the auto entry, or null when the playlist cannot be loaded.
     */
    public final ArrayList<String> parsePlaylist(String url) {
        try {
            this.resolutionSources = new StreamListBuilder(ResolveSourceBlock.load(url), this.resolutionStore).buildStreamList();
        } catch (Exception e) {
            Log.error("GetM3U8UseCase", "m3u8 parser exception " + e.getMessage());
            // Null signals failure to the caller. resolutionSources is assigned only after a
            // successful build, so it keeps whatever the last successful parse left.
            return null;
        }
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 1; i < this.resolutionSources.size(); i++) {
            urls.add(this.resolutionSources.get(i).url);
        }
        return urls;
    }

    public final StreamInfo selectResolution() {
        // The stored quality depends on autoBitrate, and its label is what the source names are
        // compared against.
        VideoQuality res = appHolder.getVideoResolution(this.autoBitrate);
        String resString = resolutionStore.toLabel(res);
        Log.info("GetM3U8UseCase", "getUserLastResolution(" + this.autoBitrate + ") =  " + resString + ", resolution = " + res + " resolutionSourceList = " + this.resolutionSources);

        if (this.resolutionSources != null && !this.resolutionSources.isEmpty()) {
            // Exact match on the label; when names repeat, the first equal entry wins.
            StreamInfo userResolution = this.resolutionSources.stream()
                    .filter(resolutionSource -> java.util.Objects.equals(resString, resolutionSource.fakeResolutionName))
                    .findFirst()
                    .orElse(null);

            Integer bandWidth = userResolution != null ? userResolution.bandwidth : null;
            Log.warn("GetM3U8UseCase", "getUserLastResolution find source result = " + userResolution);

            // Only a positive bandwidth from an exact match is saved. A missing or zero bandwidth
            // leaves the stored value as it was.
            if (bandWidth != null && bandWidth > 0) {
                String fString = userResolution != null ? userResolution.fakeResolutionName : null;
                String logStr = "getUserLastResolution bandwidth = " + bandWidth + ", result = " + fString;
                Log.error("GetM3U8UseCase", logStr);
                int bandWidthValue = bandWidth;
                SharedPreferences pref = appHolder.storage.context.getSharedPreferences("com.normedex.tyt.pref", 0);
                if (pref != null) {
                    pref.edit().putInt("com.normedex.tyt.pref.band_width_for_ad", bandWidthValue).apply();
                }
            }

            StreamInfo targetUserResolution;
            // No label matched. The scan walks the list in order to the first entry whose height
            // is below the user's and takes the entry just above it, which is the closest height
            // not below the user's. If that entry above is the auto entry, the lower one is taken
            // instead.
            if (userResolution == null) {
                androidx.tvprovider.media.tv.a.r("[bitrate 清單]內找不到使用者記錄的 bitrate(",
                        resString, ")，啟動找最接近的 bitrate 流程", "GetM3U8UseCase");
                // 依清單順序找出第一個低於使用者解析度的來源，取其前一個（跳過「自動」）
                targetUserResolution = null;
                int size = this.resolutionSources.size();
                for (int i = 0; i < size; i++) {
                    StreamInfo currentResolutionSource = (StreamInfo)this.resolutionSources.get(i);
                    // Auto entries carry no height, so they are skipped rather than parsed.
                    if (JavaTypeUtils.equalsNullSafe(currentResolutionSource.fakeResolutionName, "自動")) {
                        Log.info("GetM3U8UseCase","找最接近的 bitrate 流程"+" : skip auto bitrate");
                    } else {
                        try {
                            // The height comes from the name with "p" removed, so "720p" gives
                            // 720. A name that does not parse lands in the catch below, and the
                            // scan moves on.
                            int fakeResolutionInt = Integer.parseInt(StringReplaceKt.replace(currentResolutionSource.fakeResolutionName,
                                    "p", "", false));
                            int userResolutionInt = res.height;
                            if (fakeResolutionInt < userResolutionInt) {
                                // With [auto, 1080p, 720p, 480p] and a user height of 900, index 2
                                // (720) is the first below, so 1080p is chosen. With a height of
                                // 1440, 1080p is the first below and its predecessor is auto, so
                                // 1080p itself is taken.
                                targetUserResolution =
                                        JavaTypeUtils.equalsNullSafe(resolutionSources.get(i - 1).fakeResolutionName,"自動") ?
                                                resolutionSources.get(i) : resolutionSources.get(i - 1);
                                Log.info("GetM3U8UseCase","找最接近的 bitrate 流程"+" : -----> scan success, targetUserResolution = "+targetUserResolution);
                                break;
                            } else if (i == resolutionSources.size() -1) {
                                targetUserResolution = (StreamInfo) this.resolutionSources.get(i);
                                Log.info("GetM3U8UseCase","找最接近的 bitrate 流程"+" : scan all fail, get last resolution = "+targetUserResolution);
                                break;
                            } else {
                                Log.info("GetM3U8UseCase","找最接近的 bitrate 流程"+" : scan fail, " +
                                        "fakeResolutionInt("+fakeResolutionInt+") >= userResolution.defInt("+userResolutionInt+")");
                            }
                        } catch (Exception e) {
                            androidx.concurrent.futures.a.x("找最接近的 bitrate 流程 : scan fakeResolutionInt exception ",
                                    e.getMessage(), "GetM3U8UseCase");
                        }
                    }
                }

                // Reached when nothing was picked, for example when the last entry's name does not
                // parse. Index 1 is the first entry after auto.
                if (targetUserResolution == null) {
                    if (this.resolutionSources.size() >= 2) {
                        targetUserResolution = (StreamInfo)this.resolutionSources.get(1);
                    } else {
                        targetUserResolution = (StreamInfo) androidx.concurrent.futures.a.g(this.resolutionSources, 1);
                    }
                }

                // A fallback pick does not update the saved ad bandwidth; only an exact match
                // does.
                userResolution = targetUserResolution;
            }
            return userResolution;
        } else {
            // Null or empty sources, as before any successful parse, give null.
            return null;
        }
    }

    /**
     * Stores the chosen resolution label and the bandwidth in the app's shared preferences file.
     */
    public final void saveResolution(String resolution, int bandWidth){
        AppResources storage = appHolder.storage;
        QualityLabels labels = storage.resourceStrings;
        VideoQuality userResolution = labels.toQuality(resolution);

        SharedPreferences pref = storage.context.getSharedPreferences("com.normedex.tyt.pref", 0);
        // The label is converted to a VideoQuality and back, so only labels the store recognises
        // are written, and UnDefine is skipped. commit writes synchronously, unlike the apply used
        // for the bandwidth.
        if ((pref != null) && (userResolution != VideoQuality.UnDefine)) {
            pref.edit().putString("com.normedex.tyt.pref.video_resolution", labels.toLabel(userResolution)).commit();
        }

        // The bandwidth is stored even when the label was rejected.
        SharedPreferences prefTyt = appHolder.storage.context.getSharedPreferences("com.normedex.tyt.pref", 0);
        if (prefTyt != null) {
            prefTyt.edit().putInt("com.normedex.tyt.pref.band_width_for_ad", bandWidth).apply();
        }
    }
}
