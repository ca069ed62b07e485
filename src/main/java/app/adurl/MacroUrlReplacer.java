/*
 * Fills a second, case-insensitive set of ad URL macros from a few stored values, from the system
 * time and OS release, and from fixed replacement values. The setters store only the advertising
 * id and limit-tracking flag, puid, CDN code, package name and user agent; the other setters do
 * nothing. replaceMacros runs a fixed sequence of passes, each looping over a static pattern list
 * and rewriting the URL produced by the previous pass. Macros tied to an unset value are mostly
 * left in place with an error logged, while several others are blanked or given fixed values
 * whatever the state.
 */
package app.adurl;


import android.os.Build;

import com.normedex.lib.utils.Log;

import java.net.URLEncoder;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class MacroUrlReplacer implements UrlReplacer {

    public String puid;
    public String cdnCode;
    public String appPackageName;
    public String googleAAID;
    public String userAgent;
    /**
     * No interface setter fills this token; only direct assignment does, and reset empties it.
     * When it is empty, the eids macros are blanked.
     */
    public String uid2AdvertisementToken;
    /**
     * Chooses "true" or "false" for [do_not_track_flag] and "1" or "0" for [LMT]. It does not
     * change which id replaces [AID].
     */
    public boolean isUserLimitAdTrack;

    private static final String TAG = "AdUrlsReplaceSubject";
    /**
     * Each list holds the spellings that one value fills, and replaceMacros walks each list in its
     * listed order.
     */
    public static final ArrayList<String> CACHE_BUSTER_PATTERNS;
    public static final ArrayList<String> OS_VERSION_PATTERNS;
    public static final ArrayList<String> USER_AGENT_PATTERNS;
    public static final String GOOGLE_PLAY_URL_PREFIX = "market://details?id=";
    public static final ArrayList<String> APP_URL_AND_GOOGLE_PLAY_STORE_URL;
    public static final ArrayList<String> APP_PACKAGE_NAME;
    public static final ArrayList<String> DO_NOT_TRACK_FLAG;
    public static final ArrayList<String> LIMIT_ADTRACK_FLAG;
    public static final ArrayList<String> GOOGLEAID_KEY;
    public static final ArrayList<String> PUID_KEY;
    public static final ArrayList<String> DOMAIN_HOST_PATTERNS;
    public static final ArrayList<String> ADTYPE_PATTERNS;
    public static final ArrayList<String> CLICKTYPE_PATTERNS;
    public static final ArrayList<String> PLACEMENTTYPE_PATTERNS;
    public static final ArrayList<String> BREAKPOSITION_PATTERNS;
    public static final ArrayList<String> UID2_PATTERNS;
    public static final ArrayList<String> UC_UID2_PATTERNS;

    @Override
    public final void setAdvertisingId(String id, boolean isLAT) {
        this.isUserLimitAdTrack = isLAT;
        this.googleAAID = id;
    }

    /**
     * This replacer does not use the device id, DN value, connection type, carrier name or
     * detected IP, so their setters store nothing.
     */
    @Override
    public final void setDeviceId(String deviceId) {
    }

    @Override
    public final void setPuid(String puid) {
        this.puid = puid;
    }

    @Override
    public final void setCdnCode(String cdnCode) {
        this.cdnCode = cdnCode;
    }

    @Override
    public final void setPackageName(String packageName) {
        this.appPackageName = packageName;
    }

    @Override
    public final void setUcFunnelDn(String ucFunnelDn) {
    }

    @Override
    public final void setNetworkConnectionType(String networkConnectionType) {
    }

    /**
     * Matches and replaces every occurrence while ignoring case, so "[AID]" also matches "[aid]".
     * Unlike the other replacer's helper, an empty value is still substituted, which is how macros
     * get blanked.
     */
    public static String replaceMacro(MacroUrlReplacer replacer, String originUrl, String macro, String macroName, String value) {
        String targetUrl = originUrl;
        if (StringsKt.contains(originUrl, macro, true)) {
            targetUrl = StringsKt.replace(targetUrl, macro, value, true);
            Log.debug(TAG, "replace macro : " + macro + " to " + macroName + " = [" + value + "]\n" + "replaced url = " + targetUrl);
        }
        return targetUrl;
    }

    /**
     * Clears only the UID2 token; the other stored values survive.
     */
    @Override
    public final void reset() {
        uid2AdvertisementToken = "";
        Log.info(TAG, "setUID2AdvertisementToken = ".concat(""));
    }

    @Override
    public final String replaceMacros(String url) {
        Log.warn(TAG, "start replace, \noriginal url = " + url);

        String replacedUrl;
        String uuid;

        replacedUrl = url;

        // Each pattern reads the clock again, so [timestamp], [CACHE_BREAKER] and [CACHEBUSTING]
        // can get different values.
        for (String pattern : MacroUrlReplacer.CACHE_BUSTER_PATTERNS) {
            replacedUrl = replaceMacro(this, replacedUrl, pattern, "currentTimeMillis", String.valueOf(System.currentTimeMillis()));
        }

        for (String pattern : MacroUrlReplacer.OS_VERSION_PATTERNS) {
            String osVersion = Build.VERSION.RELEASE;
            // without a known version the macro is put back unchanged
            if (osVersion == null) {
                osVersion = pattern;
            }
            replacedUrl = replaceMacro(this, replacedUrl, pattern, "Build.VERSION.RELEASE", osVersion);
        }

        // Example: token "abc" turns [X_EIDS] into "uidapi.com,abc,UID2" and [UC_EIDS] into
        // "uid2,abc". With no token, both macros are removed rather than left in place.
        if (this.uid2AdvertisementToken == null || this.uid2AdvertisementToken.length() == 0) {
            Log.error(TAG, "scan eids(" + MacroUrlReplacer.UID2_PATTERNS + ") pattern fail, uid2Token not setting, replace to empty");
            for (String pattern : MacroUrlReplacer.UID2_PATTERNS) {
                replacedUrl = replaceMacro(this, replacedUrl, pattern, "eids", "");
            }
            for (String pattern : MacroUrlReplacer.UC_UID2_PATTERNS) {
                replacedUrl = replaceMacro(this, replacedUrl, pattern, "eids", "");
            }
        } else {
            Log.warn(TAG, "scan eids(" + MacroUrlReplacer.UID2_PATTERNS + ") pattern start , url = " + replacedUrl);
            for (String pattern : MacroUrlReplacer.UID2_PATTERNS) {
                replacedUrl = replaceMacro(this, replacedUrl, pattern, "eids", "uidapi.com," + this.uid2AdvertisementToken + ",UID2");
            }
            for (String pattern : MacroUrlReplacer.UC_UID2_PATTERNS) {
                replacedUrl = replaceMacro(this, replacedUrl, pattern, "eids", "uid2," + this.uid2AdvertisementToken);
            }
        }

        // uuid is reused as scratch for log text and encoded values in the steps below. With no
        // user agent, the user-agent macros stay in place; if encoding throws, the loop is skipped
        // and they stay as well.
        if (this.userAgent == null || this.userAgent.length() == 0) {
            uuid = this.userAgent;
            Log.error(TAG, "scan USER_AGENT_PATTERNS(" + MacroUrlReplacer.USER_AGENT_PATTERNS + ") pattern fail, userAgent not setting, userAgent = [" + uuid + "]");
        } else {
            try {
                uuid = URLEncoder.encode(this.userAgent, "UTF-8");
                for (String pattern : MacroUrlReplacer.USER_AGENT_PATTERNS) {
                    replacedUrl = replaceMacro(this, replacedUrl, pattern, "userAgent", uuid);
                }
            } catch (Exception e) {
            }
        }

        if (this.appPackageName == null || this.appPackageName.length() == 0) {
            uuid = this.appPackageName;
            Log.error(TAG, "replace pattern (" + MacroUrlReplacer.APP_URL_AND_GOOGLE_PLAY_STORE_URL + ")  fail, appPackageName not set, appPackageName = [" + uuid + "]");
        } else {
            String googlePlayUrl = "market://details?id=" + this.appPackageName;
            for (String pattern : MacroUrlReplacer.APP_URL_AND_GOOGLE_PLAY_STORE_URL) {
                replacedUrl = replaceMacro(this, replacedUrl, pattern, "googlePlayURL", googlePlayUrl);
            }
        }


        // Only [APP_BUNDLE] is filled here. The check repeats the one above so that each pattern
        // group logs its own error.
        if (this.appPackageName == null || this.appPackageName.length() == 0) {
            uuid = this.appPackageName;
            Log.error(TAG, "replace pattern (" + MacroUrlReplacer.APP_PACKAGE_NAME + ")  fail, appPackageName not set, appPackageName = [" + uuid + "]");
        } else {
            for (String pattern : MacroUrlReplacer.APP_PACKAGE_NAME) {
                replacedUrl = replaceMacro(this, replacedUrl, pattern, "packageName", this.appPackageName);
            }
        }


        // isUserLimitAdTrack starts false, so these macros get "false" and "0" until
        // setAdvertisingId passes true.
        for (String pattern : MacroUrlReplacer.DO_NOT_TRACK_FLAG) {
            replacedUrl = replaceMacro(this, replacedUrl, pattern, "isUserLimitAdTrack to true or false", String.valueOf(this.isUserLimitAdTrack));
        }

        for (String pattern : MacroUrlReplacer.LIMIT_ADTRACK_FLAG) {
            replacedUrl = replaceMacro(this, replacedUrl, pattern, "isUserLimitAdTrack to 0 or 1",
                    this.isUserLimitAdTrack ? "1" : "0");
        }


        // Falls back from the advertising id to puid for [AID] and [ifa]. With neither set, both
        // macros stay and an error is logged.
        if (this.googleAAID == null || this.googleAAID.length() == 0) {
            if (this.puid == null || this.puid.length() == 0) {
                String puidValue = this.puid;
                uuid = this.googleAAID;
                Log.error(TAG, "replace pattern (" + MacroUrlReplacer.GOOGLEAID_KEY + ")  fail, puid and googleAAID not set, puid = [" + puidValue + "], googleAAID = [" + uuid + "]");
            } else {
                for (String pattern : MacroUrlReplacer.GOOGLEAID_KEY) {
                    replacedUrl = replaceMacro(this, replacedUrl, pattern, "googleAAID not found use puid", this.puid);
                }
            }
        } else {
            for (String pattern : MacroUrlReplacer.GOOGLEAID_KEY) {
                replacedUrl = replaceMacro(this, replacedUrl, pattern, "googleAAID", this.googleAAID);
            }
        }

        // [puid] is filled from puid alone, independent of the id fallback above.
        if (this.puid == null || this.puid.length() == 0) {
            uuid = this.puid;
            Log.error(TAG, "replace pattern (" + MacroUrlReplacer.PUID_KEY + ")  fail, puid not set, puid = [" + uuid + "]");
        } else {
            for (String pattern : MacroUrlReplacer.PUID_KEY) {
                replacedUrl = replaceMacro(this, replacedUrl, pattern, "puid", this.puid);
            }
        }

        // From here up to the CDN step the values do not depend on any setter, so these macros are
        // filled the same way on every call.
        for (String pattern : MacroUrlReplacer.DOMAIN_HOST_PATTERNS) {
            replacedUrl = replaceMacro(this, replacedUrl, pattern, "empty string", "");
        }

        for (String pattern : MacroUrlReplacer.ADTYPE_PATTERNS) {
            replacedUrl = replaceMacro(this, replacedUrl, pattern, "hard code \"video\" keyword", "video");
        }

        for (String pattern : MacroUrlReplacer.CLICKTYPE_PATTERNS) {
            replacedUrl = replaceMacro(this, replacedUrl, pattern, "vast4ClickTypeInt", String.valueOf(0));
        }

        for (String pattern : MacroUrlReplacer.PLACEMENTTYPE_PATTERNS) {
            replacedUrl = replaceMacro(this, replacedUrl, pattern, "vast 4 macro hard code IN_STREAM", "1");
        }

        // Replacing the macro with its own upper-case text keeps it in the URL and turns spellings
        // such as [breakposition] into [BREAKPOSITION].
        for (String pattern : MacroUrlReplacer.BREAKPOSITION_PATTERNS) {
            replacedUrl = replaceMacro(this, replacedUrl, pattern, "vast4BreakPositionDefine", "[BREAKPOSITION]");
        }

        // Encoding an empty string yields an empty string, so these four percent-encoded macros
        // are removed. Because matching ignores case, lower-case %5b forms match too.
        try {
            uuid = URLEncoder.encode("", "UTF-8");
            replacedUrl = replaceMacro(this, replacedUrl, "%5Bcountries%5D", "encoded countries", uuid);
        } catch (Exception e) {
        }

        try {
            uuid = URLEncoder.encode("", "UTF-8");
            replacedUrl = replaceMacro(this, replacedUrl, "%5Bgenres%5D", "encoded genres", uuid);
        } catch (Exception e) {
        }

        try {
            uuid = URLEncoder.encode("", "UTF-8");
            replacedUrl = replaceMacro(this, replacedUrl, "%5Bactors%5D", "encoded actors", uuid);
        } catch (Exception e) {
        }

        try {
            uuid = URLEncoder.encode("", "UTF-8");
            replacedUrl = replaceMacro(this, replacedUrl, "%5Bdirectors%5D", "encoded directors", uuid);
        } catch (Exception e) {
        }

        // A null cdnCode makes URLEncoder.encode throw. The exception is swallowed and the CDN
        // macro stays in place.
        try {
            uuid = URLEncoder.encode(this.cdnCode, "UTF-8");
            replacedUrl = replaceMacro(this, replacedUrl, "%5Bch_cdn_code%5D", "encoded cdnCode", uuid);
        } catch (Exception e) {
        }

        return replacedUrl;
    }

    @Override
    public final void setCarrierName(String carrierName) {
    }

    @Override
    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    static {
        CACHE_BUSTER_PATTERNS = CollectionsKt.arrayListOf(new String[]{"[timestamp]", "[CACHE_BREAKER]", "[CACHEBUSTING]"});
        OS_VERSION_PATTERNS = CollectionsKt.arrayListOf(new String[]{"[osversion]"});
        // Matching ignores case, so once [useragent] has been replaced, the repeated and
        // upper-case entries in this list find nothing.
        USER_AGENT_PATTERNS = CollectionsKt.arrayListOf(new String[]{"[useragent]", "[ua]", "[useragent]", "[USERAGENT]"});
        APP_URL_AND_GOOGLE_PLAY_STORE_URL = CollectionsKt.arrayListOf(new String[]{"[appurl]", "[APP_STOREURL]"});
        APP_PACKAGE_NAME = CollectionsKt.arrayListOf(new String[]{"[APP_BUNDLE]"});
        DO_NOT_TRACK_FLAG = CollectionsKt.arrayListOf(new String[]{"[do_not_track_flag]"});
        LIMIT_ADTRACK_FLAG = CollectionsKt.arrayListOf(new String[]{"[LMT]"});
        GOOGLEAID_KEY = CollectionsKt.arrayListOf(new String[]{"[AID]", "[ifa]"});
        PUID_KEY = CollectionsKt.arrayListOf(new String[]{"[puid]"});
        DOMAIN_HOST_PATTERNS = CollectionsKt.arrayListOf(new String[]{"[DOMAIN]"});
        ADTYPE_PATTERNS = CollectionsKt.arrayListOf(new String[]{"[ADTYPE]"});
        CLICKTYPE_PATTERNS = CollectionsKt.arrayListOf(new String[]{"[CLICKTYPE]"});
        PLACEMENTTYPE_PATTERNS = CollectionsKt.arrayListOf(new String[]{"[PLACEMENTTYPE]"});
        BREAKPOSITION_PATTERNS = CollectionsKt.arrayListOf(new String[]{"[BREAKPOSITION]"});
        UID2_PATTERNS = CollectionsKt.arrayListOf(new String[]{"[X_EIDS]"});
        UC_UID2_PATTERNS = CollectionsKt.arrayListOf(new String[]{"[UC_EIDS]"});
    }
}
