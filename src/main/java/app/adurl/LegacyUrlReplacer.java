/*
 * Fills advertising URL macros from device, app and ad-tracking values, then passes the result
 * through a composite of further replacers. Every setter both stores its value in a field here and
 * forwards it to the composite, so the inner MacroUrlReplacer receives the same inputs.
 * replaceMacros first substitutes a fixed list of bracketed macros with case-sensitive matching
 * and leaves any macro whose value is empty in place. It then hands the URL to the composite,
 * which sees only the macros still left. reset clears the composite's state only, and the fields
 * here keep their values.
 */
package app.adurl;


import com.normedex.lib.utils.Log;

import java.net.URLEncoder;
import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class LegacyUrlReplacer implements UrlReplacer {

    /**
     * Built once in the constructor with a single MacroUrlReplacer, whose replaceMacros runs last
     * inside replaceMacros below.
     */
    public final CompositeUrlReplacer replacers;
    public String deviceId;
    public String puid;
    public String googleAaid;
    public String carrierName;
    public String userAgent;
    public String ipAddress;
    public String packageName;
    public String networkConnectionType;
    public final String country;
    public final String genre;
    public final String age;
    public final String gender;
    public String ucFunnelDn;
    public final String contentId;
    public final String assetId;
    public String cdnCode;
    /**
     * Last flag given to setAdvertisingId. It picks 1 or 0 for [LMT] and true or false for
     * [do_not_track_flag].
     */
    public boolean limitAdTrack;
    public final String googlePlayUrlPrefix;


    public LegacyUrlReplacer () {
        CompositeUrlReplacer compositeUrlReplacer = new CompositeUrlReplacer();
        ArrayList<UrlReplacer> compositeUrlReplacerReplacers = new ArrayList<>();
        compositeUrlReplacer.replacers = compositeUrlReplacerReplacers;
        replacers = compositeUrlReplacer;
        MacroUrlReplacer macroUrlReplacer = new MacroUrlReplacer();
        macroUrlReplacer.puid = "";
        macroUrlReplacer.cdnCode = "";
        macroUrlReplacer.appPackageName = "";
        macroUrlReplacer.googleAAID = "";
        macroUrlReplacer.userAgent = "";
        macroUrlReplacer.uid2AdvertisementToken = "";

        // The list is still empty here, so the remove changes nothing and the MacroUrlReplacer
        // ends up as the only entry.
        compositeUrlReplacerReplacers.remove(macroUrlReplacer);
        compositeUrlReplacerReplacers.add(macroUrlReplacer);

        googlePlayUrlPrefix = "market://details?id=";
        deviceId = "";
        puid = "";
        googleAaid = "";
        carrierName = "";
        userAgent = "";
        ipAddress = "";
        packageName = "";
        networkConnectionType = "";
        country = "";
        genre = "";
        age = "";
        gender = "";
        ucFunnelDn = "";
        contentId = "";
        assetId = "";
        cdnCode = "";
    }

    @Override
    public final void setAdvertisingId(String id, boolean isLat) {
        // Stored before forwarding so replaceMacros can see the flag; the composite receives the
        // raw id even when isLat is true.
        limitAdTrack = isLat;
        googleAaid = id;
        replacers.setAdvertisingId(id, isLat);
    }

    @Override
    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        replacers.setDeviceId(deviceId);
    }

    @Override
    public final void setPuid(String puid) {
        this.puid = puid;
        replacers.setPuid(puid);
    }

    @Override
    public final void setCdnCode(String cdnCode) {
        this.cdnCode = cdnCode;
        replacers.setCdnCode(cdnCode);
    }

    @Override
    public final void setPackageName(String packageName) {
        this.packageName = packageName;
        replacers.setPackageName(packageName);
    }

    @Override
    public final void setUcFunnelDn(String ucFunnelDn) {
        this.ucFunnelDn = ucFunnelDn;
        replacers.setUcFunnelDn(ucFunnelDn);
    }

    @Override
    public final void setNetworkConnectionType(String networkConnectionType) {
        this.networkConnectionType = networkConnectionType;
        replacers.setNetworkConnectionType(networkConnectionType);
    }

    @Override
    public final void setDetectIp(String ip) {
        this.ipAddress = ip;
        replacers.setDetectIp(ip);
    }

    /**
     * Replaces every case-sensitive occurrence of macro with value, and returns the URL as is when
     * macro is absent. A null or empty value logs an error and leaves the macro in place, so a
     * later replacer can still fill it. macroName only labels the log line.
     */
    public static String replaceMacro(String macro, String originUrl, String macroName, String value) {
        String targetUrl = originUrl;
        if (!StringsKt.contains(originUrl, macro,false)) {
            return targetUrl;
        } else {
            if (value != null && value.length() != 0) {
                Log.debug("AdUrlsReplaceUtils", " replace " + macro + " to ( " + macroName + " = " + value + " )");
                targetUrl = StringsKt.replace(targetUrl, macro, value, false);
            } else {
                Log.error("AdUrlsReplaceUtils", " replace " + macro + " error, " + macroName + " = <" + value + ">");
            }

            return targetUrl;
        }
    }

    @Override
    public final void reset() {
        // Delegates only, so limitAdTrack, the ids and the other fields set here are kept.
        replacers.reset();
    }

    @Override
    public final String replaceMacros(String url) {

        // An empty URL returns an empty string without logging or touching any state.
        if (url.length() == 0) {
            return "";
        } else {
            // This clears the stored field, not a copy, so the id stays empty on later calls until
            // setAdvertisingId sets it again. Meanwhile [AID] falls back to puid.
            if (this.limitAdTrack) {
                this.googleAaid = "";
            }

            Log.info("AdUrlsReplaceUtils", "originalURL = " + url);

            String targetUrl = url;

            targetUrl = replaceMacro("[LMT]", targetUrl, "limit_track", this.limitAdTrack ? "1" : "0");

            // Example: with limitAdTrack true and puid "p1", googleAaid has been emptied, so [AID]
            // becomes "p1" and the log names it puid. If both values are empty, the macro stays.
            targetUrl = replaceMacro("[AID]", targetUrl, this.googleAaid.length() == 0 ? "puid" : "google_aaid", this.googleAaid.length() == 0 ? this.puid : this.googleAaid);

            targetUrl = replaceMacro("[DEVICEID]", targetUrl, "device_id", this.deviceId);

            // This timestamp is read separately from the one shared by [CACHEBUSTING] and
            // [timestamp] below, so the two can differ.
            targetUrl = replaceMacro("[CACHE_BREAKER]", targetUrl, "current_time", String.valueOf(System.currentTimeMillis()));

            // The raw user agent is kept if encoding throws, for example on null. In that case
            // replaceMacro logs the error and skips the macro.
            String encodedUserAgent = this.userAgent;
            try {
                encodedUserAgent = URLEncoder.encode(this.userAgent, "UTF-8");
            } catch (Exception e) {
            }
            targetUrl = replaceMacro("[USERAGENT]", targetUrl, "user_agent", encodedUserAgent);

            targetUrl = replaceMacro("[APP_STOREURL]", targetUrl, "google_play_store_link", this.googlePlayUrlPrefix + this.packageName);

            targetUrl = replaceMacro("[APPNAME]", targetUrl, "package_name", this.packageName);
            targetUrl = replaceMacro("[APP_BUNDLE]", targetUrl, "package_name", this.packageName);

            targetUrl = replaceMacro("[IPADDRESS]", targetUrl, "ip_address", this.ipAddress);
            // Matching here is case-sensitive, so lower- and upper-case spellings such as [dn] and
            // [DN], or [IPADDRESS] and [ipaddress], need separate calls.
            targetUrl = replaceMacro("[dn]", targetUrl, "uc_funnel_dn_replacement", this.ucFunnelDn);
            targetUrl = replaceMacro("[DN]", targetUrl, "uc_funnel_dn_replacement", this.ucFunnelDn);

            try {
                // The percent-encoded bracket forms are matched. An empty encoded value leaves the
                // macro for MacroUrlReplacer, which blanks the genres and countries forms.
                targetUrl = replaceMacro("%5Bgenres%5D", targetUrl, "encoded_genre_for_content_buy", URLEncoder.encode(this.genre, "UTF-8"));
            } catch (Exception e) {
            }

            try {
                targetUrl = replaceMacro("%5Bcountries%5D", targetUrl, "encoded_country_for_content_buy", URLEncoder.encode(this.country, "UTF-8"));
            } catch (Exception e) {
            }

            try {
                targetUrl = replaceMacro("%5Bage%5D", targetUrl, "encoded_age_for_content_buy", URLEncoder.encode(this.age, "UTF-8"));
            } catch (Exception e) {
            }

            try {
                targetUrl = replaceMacro("%5Bgender%5D", targetUrl, "encoded_gender_for_content_buy", URLEncoder.encode(this.gender, "UTF-8"));
            } catch (Exception e) {
            }

            targetUrl = replaceMacro("[CONTENT_ID]", targetUrl, "content_id", this.contentId);
            targetUrl = replaceMacro("[ASSET_ID]", targetUrl, "asset_id", this.assetId);
            targetUrl = replaceMacro("[CDN_CODE]", targetUrl, "cdn_code", this.cdnCode);
            // both cache-busting macros get the same timestamp
            String currentTime = String.valueOf(System.currentTimeMillis());
            targetUrl = replaceMacro("[CACHEBUSTING]", targetUrl, "current_time", currentTime);
            targetUrl = replaceMacro("[timestamp]", targetUrl, "current_time", currentTime);
            targetUrl = replaceMacro("[ipaddress]", targetUrl, "ip_address", this.ipAddress);
            targetUrl = replaceMacro("[cellcarrier]", targetUrl, "carrier_name", this.carrierName);
            // Build.VERSION.RELEASE is read on every call, and a null release leaves the macro in
            // place.
            targetUrl = replaceMacro("[osversion]", targetUrl, "Build.VERSION.RELEASE", android.os.Build.VERSION.RELEASE);
            targetUrl = replaceMacro("[sdk_version_string]", targetUrl, "Build.VERSION.RELEASE", android.os.Build.VERSION.RELEASE);
            targetUrl = replaceMacro("[useragent]", targetUrl, "user_agent", encodedUserAgent);
            targetUrl = replaceMacro("[networkconnectiontype]", targetUrl, "network_connect_type_name", this.networkConnectionType);
            targetUrl = replaceMacro("[appurl]", targetUrl, "googlePlayStoreURL", this.googlePlayUrlPrefix + this.packageName);
            // Uses the same id choice as [AID]: puid when googleAaid is empty.
            targetUrl = replaceMacro("[unhashedGoogleAdID]", targetUrl, this.googleAaid.length() == 0 ? "puid" : "google_aaid", this.googleAaid.length() == 0 ? this.puid : this.googleAaid);
            targetUrl = replaceMacro("[do_not_track_flag]", targetUrl, "isUserLimitAdTrack", String.valueOf(this.limitAdTrack));
            // String.valueOf turns a null package name into the text "null", so, unlike [APPNAME],
            // this macro is filled even then.
            targetUrl = replaceMacro("[appbundle]", targetUrl, "app_package_name", String.valueOf(this.packageName));
            // Runs last, so the inner replacers only see macros not filled above. Values filled
            // here win for any macro both classes handle.
            targetUrl = replacers.replaceMacros(targetUrl);
            com.bumptech.glide.l_2.f("replaced url = ", targetUrl, "AdUrlsReplaceUtils");
            return targetUrl;
        }
    }

    @Override
    public final void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
        replacers.setCarrierName(carrierName);
    }

    @Override
    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        replacers.setUserAgent(userAgent);
    }
}
