/*
 * Builds analytics events. Each send method packs its arguments into a Bundle under fixed string
 * keys and logs one event. Most go through AppLog.logEvent, which receives the same bundle twice
 * and whose return value is what gets printed; the welcome and play-next events go straight
 * through FirebaseAnalytics.getInstance. The banner click and impression events of three sources
 * share the names bn_click and bn_impression, and only the fixed title value each puts in the
 * bundle tells them apart. The two helpers at the top turn a total play time into a minute-bucket
 * string. The object keeps no state, so calls need no order.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import logging.AppLog
import com.bumptech.glide.f_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.normedex.lib.utils.Log

object AnalyticsEvents {

    /**
     * Maps a play time to a minute label. From 1 to 60 minutes the label stays exact, from 61 to
     * 300 it falls in 30-minute buckets, from 301 to 1440 in 60-minute buckets, and anything
     * beyond is "1441+". For example, a minutesInt of 90 gives "61-90" and one of 45 gives "45".
     * If minutesInt comes out below 1, no branch matches and the result stays empty.
     */
    fun createTimeMinStringFromTotalPlayTimeMillis(totalPlayTimeMillis: Long): String {
        var timeMin = ""
        // Plays of 30 seconds or less get no label: an error is logged and the empty string is
        // returned, so callers must handle an empty label.
        if (totalPlayTimeMillis <= 30000L) {
            Log.error("FirebaseLogMobile", "createTimeMinStringFromTotalPlayTimeMillis")
            return ""
        }
        // whole seconds, then converted to fractional minutes
        val minutes = totalPlayTimeMillis / 1000L / 60.0f
        val minutesInt = f_2.P(minutes)
        Log.d(
            "FirebaseLogMobile",
            "createTimeMinStringFromTotalPlayTimeMillis, totalPlayTimeMillis = $totalPlayTimeMillis, minutes = $minutes, minutesInt = $minutesInt"
        )
        if (minutesInt in 1..60) {
            timeMin = minutesInt.toString()
        } else if (minutesInt in 61..300) {
            // Starting at 61 with step 30, the buckets are 61-90, 91-120 and so on up to 271-300,
            // so 300 itself lands in "271-300".
            timeMin = findRangeString(61, 300, 30, minutesInt)
        } else if (minutesInt in 301..1440) {
            // For example, 350 minutes gives "301-360". The last bucket is "1381-1440".
            timeMin = findRangeString(301, 1440, 60, minutesInt)
        } else if (minutesInt >= 1440) {
            // Reached only above 1440, since 1440 itself matches the branch before.
            timeMin = "1441+"
        }
        // The result is empty only when the play is too short or minutesInt is below 1; every
        // value from 1 upward gets a label.
        return timeMin
    }

    // Returns the "start-end" bucket of the given width that contains value, or "" if none does
    fun findRangeString(start: Int, end: Int, interval: Int, value: Int): String {
        // Walks the bucket starts start, start+interval and so on while they do not pass end, and
        // returns the first bucket holding value. With start 61, interval 30 and value 95 it stops
        // at 91 and returns "91-120". A value below start or beyond the last bucket yields the
        // empty string. The interval must be positive, since step throws otherwise.
        for (rangeStart in start..end step interval) {
            if (value >= rangeStart && value < rangeStart + interval) {
                return "$rangeStart-${rangeStart + interval - 1}"
            }
        }
        return ""
    }

    /**
     * Logs content_click for one item. The index is written as a string, and the nullable names go
     * into the bundle as given, so a null name becomes a null entry.
     */
    fun sendContentClick(
        context: Context,
        topicName: String?,
        sectionName: String?,
        position: String?,
        contentName: String?,
        index: Int
    ) {
        val bundle = Bundle()
        bundle.putString("topic_name", topicName)
        bundle.putString("section_name", sectionName)
        bundle.putString("position", position)
        bundle.putString("index", index.toString())
        bundle.putString("content_name", contentName)
        val logEvent = AppLog.logEvent(
            context,
            "content_click",
            bundle,
            bundle
        )
        // Prints the bundle AppLog.logEvent returned.
        Log.d(
            "FirebaseLogMobile",
            "send firebase event : content_click from topic($topicName) content($contentName) click, bundle = $logEvent"
        )
    }

    @JvmStatic
    fun sendMainMenuBnClick(
        context: Context,
        topicName: String?,
        creativeName: String?,
        bnUrl: String?
    ) {
        val bundle = Bundle()
        // This fixed title is the only value that separates the main-menu banner from the other
        // bn_click sources; sendMainMenuBnImpression uses the same one.
        bundle.putString("title", "\u6f22\u5821\u9078\u55aeBN")
        bundle.putString("topic_name", topicName)
        bundle.putString("creative_name", creativeName)
        bundle.putString("bn_url", bnUrl)
        val logEvent = AppLog.logEvent(
            context,
            "bn_click",
            bundle,
            bundle
        )
        Log.d(
            "FirebaseLogMobile",
            "send firebase event : bn_click from main menu banner, bundle = $logEvent"
        )
    }

    fun sendMainMenuBnImpression(
        context: Context,
        topicName: String?,
        creativeName: String?,
        bnUrl: String?
    ) {
        val bundle = Bundle()
        bundle.putString("title", "\u6f22\u5821\u9078\u55aeBN")
        bundle.putString("topic_name", topicName)
        bundle.putString("creative_name", creativeName)
        bundle.putString("bn_url", bnUrl)
        val logEvent = AppLog.logEvent(
            context,
            "bn_impression",
            bundle,
            bundle
        )
        Log.d(
            "FirebaseLogMobile",
            "send firebase event : bn_impression from main menu banner, bundle = $logEvent"
        )
    }

    @JvmStatic
    fun sendPlayerBottomBnClick(
        context: Context,
        creativeName: String?,
        contentType: String?,
        contentName: String?,
        bnUrl: String?
    ) {
        val bundle = Bundle()
        // The player-bottom banner has its own fixed title and, unlike the main-menu banner, sends
        // the content type and name instead of a topic.
        bundle.putString("title", "player\u4e0b\u65b9\u6a6b\u5e45")
        bundle.putString("creative_name", creativeName)
        bundle.putString("content_type", contentType)
        bundle.putString("content_name", contentName)
        bundle.putString("bn_url", bnUrl)
        val logEvent = AppLog.logEvent(
            context,
            "bn_click",
            bundle,
            bundle
        )
        Log.d(
            "FirebaseLogMobile",
            "send firebase event : bn_click from player bottom acs banner, bundle = $logEvent"
        )
    }

    @JvmStatic
    fun sendPlayerBottomBnImpression(
        context: Context,
        creativeName: String?,
        contentType: String?,
        contentName: String?,
        bnUrl: String?
    ) {
        val bundle = Bundle()
        bundle.putString("title", "player\u4e0b\u65b9\u6a6b\u5e45")
        bundle.putString("creative_name", creativeName)
        bundle.putString("content_type", contentType)
        bundle.putString("content_name", contentName)
        bundle.putString("bn_url", bnUrl)
        val logEvent = AppLog.logEvent(
            context,
            "bn_impression",
            bundle,
            bundle
        )
        Log.d(
            "FirebaseLogMobile",
            "send firebase event : bn_impression from player bottom acs banner, bundle = $logEvent"
        )
    }

    /**
     * The welcome banner events skip AppLog and go straight to FirebaseAnalytics, so the bundle
     * itself, not a return value, is printed afterwards.
     */
    @JvmStatic
    fun sendWelcomeBnClick(
        activity: FragmentActivity,
        creativeName: String?,
        durationSec: Int,
        bnUrl: String?
    ) {
        val bundle = Bundle()
        bundle.putString("title", "Welcomepage_BN")
        bundle.putString("creative_name", creativeName)
        // The duration goes in as a string, so 5 is logged as "5"; the impression event adds
        // time_sec the same way.
        bundle.putString("duration_sec", durationSec.toString())
        bundle.putString("bn_url", bnUrl)
        FirebaseAnalytics.getInstance(activity).logEvent("bn_click", bundle)
        Log.d(
            "FirebaseLogMobile",
            "send firebase event : bn_click from welcome, bundle = $bundle"
        )
    }

    @JvmStatic
    fun sendWelcomeBnImpression(
        activity: FragmentActivity,
        creativeName: String?,
        timeSec: Int,
        durationSec: Int,
        bnUrl: String?
    ) {
        val bundle = Bundle()
        bundle.putString("title", "Welcomepage_BN")
        bundle.putString("creative_name", creativeName)
        bundle.putString("time_sec", timeSec.toString())
        bundle.putString("duration_sec", durationSec.toString())
        bundle.putString("bn_url", bnUrl)
        FirebaseAnalytics.getInstance(activity).logEvent("bn_impression", bundle)
        Log.d(
            "FirebaseLogMobile",
            "send firebase event : bn_impression from welcome, bundle = $bundle"
        )
    }

    /**
     * Copies every entry of the map built by PlayNextParams into string bundle values, in the
     * map's iteration order. PlayNextImpressionSender uses the same conversion for its impression
     * events.
     */
    @JvmStatic
    fun sendPlayNextItemClick(context: Context, params: PlayNextParams) {
        val paramsMap = params.buildParamsMap()
        val bundle = Bundle()
        val keys = paramsMap.keys
        for (key in keys) {
            bundle.putString(key, paramsMap[key])
        }
        FirebaseAnalytics.getInstance(context).logEvent("Playnext_recommended_item_click", bundle)
        Log.d("FirebaseLogMobile", "sendPlayNextItemClick, event = Playnext_recommended_item_click bundle = $bundle")
    }

    /**
     * Logs one video_event carrying the content's identity, episode and timing. The caller
     * supplies timeMin already formatted.
     */
    fun sendVideoEvent(
        context: Context,
        contentType: String?,
        contentName: String?,
        episode: String?,
        timeMin: String?,
        totalTime: Int,
        playSpeadChoose: Float
    ) {
        val bundle = Bundle()
        bundle.putString("content_type", contentType)
        bundle.putString("content_name", contentName)
        bundle.putString("episode", episode)
        bundle.putString("time_min", timeMin)
        // total_time is the only value in these events stored as an integer. The play speed is
        // stored as its Float text, so 1.5f becomes "1.5".
        bundle.putInt("total_time", totalTime)
        bundle.putString("playspeed_choose", playSpeadChoose.toString())
        val logEvent = AppLog.logEvent(
            context,
            "video_event",
            bundle,
            bundle
        )
        Log.d(
            "FirebaseLogMobile",
            "send firebase event : video_event, bundle = $logEvent"
        )
    }
}
