/*
 * Turns ad log entries for the pause banner and the four logo corner placements into analytics
 * events. onLog2 picks the handler from the ad's part type. Each handler sends "bn_impression"
 * when the log message is "imgImpression", or "bn_click" when it is "imgClick". The event carries
 * a Bundle with the creative title, content type and name, and a picture URL from config. context,
 * config and contentInfo must be set first, or the handlers return without sending; other part
 * types and messages are ignored.
 */
package app.player;

import ads.instream.AdLogPayload;

import app.adlog.AdLog;
import app.adlog.AdLogObserver;

import content.ContentInfo;

import app.layout.filter.PlayerError;

import android.content.Context;
import android.os.Bundle;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.utils.Log;

import logging.AppLog;

import app.reflect.JavaTypeUtils;

public final class FirebaseBannerReporter extends AdLogObserver {
    public Context context;
    public ILiTVConfig config;
    public ContentInfo contentInfo;

    @Override
    public void onInit(AdLogPayload payload) {
        // Content player events are only logged; nothing is reported for them.
        Log.d("FirebaseReport", "onContentPlayerEvent(" + payload + ")");
    }

    @Override
    public void onLog2(AdLog log) {
        // A null ad object throws here, and the catch below drops that and any exception from the
        // handlers, so a malformed entry sends nothing and never reaches the caller.
        try {
            String cdata = log.adObj.getPartObjType();
            Log.d("FirebaseReport", "onLog(" + cdata + ")");

            // This check tolerates a null part type, but the switch below then throws, and the
            // catch ends the call.
            if (JavaTypeUtils.equalsNullSafe(cdata, "pause_ad")) {
                reportPauseBannerEvent(log);
            }
            // All four corner types fall through to the one logo handler. "pause_ad" matches no
            // case, so at most one handler runs per entry.
            switch (cdata) {
                case "logo_bl":
                case "logo_br":
                case "logo_tl":
                case "logo_tr":
                    reportLogoBannerEvent(log);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends a logo banner event for an "imgImpression" or "imgClick" message. log.adLogCData must
     * be non-null, because its message is read without a check; a null message returns early.
     * Unlike the pause banner event, the bundle also carries the ad's position.
     */
    public void reportLogoBannerEvent(AdLog log) {
        if (this.context == null) return;
        if (this.config == null) return;
        if (this.contentInfo == null) return;
        if (log.adObj == null) return;
        PlayerError cdataObj = log.adLogCData;
        if (cdataObj.message == null) return;
        String cdata = cdataObj.message;

        // Impression and click are separate checks on the same message, so one entry sends at most
        // one event.
        if (JavaTypeUtils.equalsNullSafe(cdata, "imgImpression")) {
            Log.d("FirebaseReport", "onLogPauseAd cdata = " + cdata + ", " + log.adObj);
            String title = log.adObj.getTitle();
            String contentType = this.contentInfo.contentType;
            // A missing content type or program name is sent as an empty string. Title, position
            // and URL pass through as returned.
            if (contentType == null) {
                contentType = "";
            }
            String programName = this.contentInfo.programName;
            if (programName == null) {
                programName = "";
            }
            String position = log.adObj.getPosition();
            // The picture URL is config.getPicsURL applied to the ad's data and goes out as
            // bn_url.
            String imgSrc = this.config.getPicsURL(log.adObj.getData());
            this.config.getPuid();
            Bundle bundle = new Bundle();
            // A fixed title marks the logo placement; the pause banner handler uses a different
            // fixed title.
            bundle.putString("title", "影片內冠名icon");
            bundle.putString("creative_name", title);
            bundle.putString("content_type", contentType);
            bundle.putString("position", position);
            bundle.putString("content_name", programName);
            bundle.putString("bn_url", imgSrc);
            // AppLog.logEvent records the event named "bn_impression" with this bundle. Its result
            // is passed, with the log text, to the surrounding call.
            androidx.concurrent.futures.a.x("send firebase event : bn_impression from liads logo, bundle = ",
                    AppLog.logEvent(this.context, "bn_impression", bundle, bundle), "FirebaseLogMobile");
        }

        if (JavaTypeUtils.equalsNullSafe(cdata, "imgClick")) {
            Log.d("FirebaseReport", "onLogPauseAd cdata = " + cdata + ", " + log.adObj);
            String title = log.adObj.getTitle();
            String contentType = this.contentInfo.contentType;
            if (contentType == null) {
                contentType = "";
            }
            String programName = this.contentInfo.programName;
            if (programName == null) {
                programName = "";
            }
            String position = log.adObj.getPosition();
            String imgSrc = this.config.getPicsURL(log.adObj.getData());
            this.config.getPuid();
            Bundle bundle = new Bundle();
            bundle.putString("title", "影片內冠名icon");
            bundle.putString("creative_name", title);
            bundle.putString("content_type", contentType);
            bundle.putString("position", position);
            bundle.putString("content_name", programName);
            bundle.putString("bn_url", imgSrc);
            // Same bundle as the impression branch, recorded under the event name "bn_click".
            androidx.concurrent.futures.a.x("send firebase event : bn_click from liads logo, bundle = ",
                    AppLog.logEvent(this.context, "bn_click", bundle, bundle), "FirebaseLogMobile");
        }
    }

    /**
     * Same guards and steps as the logo handler, but with the pause banner's fixed title and no
     * position key.
     */
    public void reportPauseBannerEvent(AdLog log) {
        if (this.context == null) return;
        if (this.config == null) return;
        if (this.contentInfo == null) return;
        if (log.adObj == null) return;
        PlayerError cdataObj = log.adLogCData;
        if (cdataObj.message == null) return;
        String cdata = cdataObj.message;

        if (JavaTypeUtils.equalsNullSafe(cdata, "imgImpression")) {
            Log.d("FirebaseReport", "onLogPauseAd cdata = " + cdata + ", " + log.adObj);
            String title = log.adObj.getTitle();
            String contentType = this.contentInfo.contentType;
            if (contentType == null) {
                contentType = "";
            }
            String programName = this.contentInfo.programName;
            if (programName == null) {
                programName = "";
            }
            String imgSrc = this.config.getPicsURL(log.adObj.getData());
            this.config.getPuid();
            Bundle bundle = new Bundle();
            bundle.putString("title", "暫停BN");
            bundle.putString("creative_name", title);
            bundle.putString("content_type", contentType);
            bundle.putString("content_name", programName);
            bundle.putString("bn_url", imgSrc);
            androidx.concurrent.futures.a.x("send firebase event : bn_impression from pause_banner, bundle = ",
                    AppLog.logEvent(this.context, "bn_impression", bundle, bundle), "FirebaseLogMobile");
        }

        if (JavaTypeUtils.equalsNullSafe(cdata, "imgClick")) {
            Log.d("FirebaseReport", "onLogPauseAd cdata = " + cdata + ", " + log.adObj);
            String title = log.adObj.getTitle();
            String contentType = this.contentInfo.contentType;
            if (contentType == null) {
                contentType = "";
            }
            String programName = this.contentInfo.programName;
            if (programName == null) {
                programName = "";
            }
            String imgSrc = this.config.getPicsURL(log.adObj.getData());
            this.config.getPuid();
            Bundle bundle = new Bundle();
            bundle.putString("title", "暫停BN");
            bundle.putString("creative_name", title);
            bundle.putString("content_type", contentType);
            bundle.putString("content_name", programName);
            bundle.putString("bn_url", imgSrc);
            androidx.concurrent.futures.a.x("send firebase event : bn_click from pause_banner, bundle = ",
                    AppLog.logEvent(this.context, "bn_click", bundle, bundle), "FirebaseLogMobile");
        }
    }
}
