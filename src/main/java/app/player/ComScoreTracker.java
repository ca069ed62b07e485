/*
 * Reports content and ad playback to comScore's StreamingAnalytics through the AdLogObserver
 * callbacks. onInit turns content player events into buffer, play, pause and end notifications,
 * using the position last stored from OnPositionChange. onLog2 does the same for ad impressions
 * and completions. Both go through getStreamingAnalytics, which creates the one shared instance on
 * demand and sets the metadata built by buildContentMetadata or createAdvertisementMetadata.
 * onInit, onLog2, notifySeek and setPlaybackRate first call hasTag, so they send nothing while the
 * instance cannot be created.
 */
package app.player;

import ads.instream.AdLogPayload;
import ads.instream.ContentPlayerEvent;

import app.adlog.AdEvent2;
import app.adlog.AdLog;
import app.adlog.AdLogObserver;
import app.ads2.Ad2;
import app.network.TagMap;
import app.player4.SpeedOption;
import app.reflect.JavaTypeUtils;

import content.ContentInfo;

import text.StringReplaceKt;

import com.comscore.streaming.AdvertisementMetadata;
import com.comscore.streaming.AssetMetadata;
import com.comscore.streaming.ContentMetadata;
import com.comscore.streaming.StreamingAnalytics;
import com.normedex.lib.utils.Log;

import java.util.HashMap;

public final class ComScoreTracker extends AdLogObserver {
    /**
     * Base custom labels. Each metadata build copies them into a fresh HashMap, so labels added
     * for one play never land back in this map.
     */
    public final TagMap baseLabels = new TagMap(2);
    /**
     * Set by the owner. While it is null, buffering, prepare and position events are ignored, but
     * completion, play and pause are still sent.
     */
    public ContentInfo contentInfo;
    /**
     * Last position from OnPositionChange; the buffering and play branches pass it to
     * startFromPosition.
     */
    public long playerPosition = 0;
    /**
     * The shared analytics instance, created lazily by hasTag or getStreamingAnalytics, or
     * injected through setStreamingTag.
     */
    public StreamingAnalytics analytics;

    /**
     * Fills map in place with the content labels and returns metadata built from it. It returns
     * null for the three channel content types, which are not reported. Every string field read
     * here must be non-null, since length() or equals is called on it. An empty puid, genre, clip
     * length or entitlement is sent as "*null".
     */
    public static ContentMetadata buildContentMetadata(ContentInfo info, long duration, HashMap<String, String> map) {
        String contentType = info.contentType;
        if (contentType.equals("vod-channel") ||
            contentType.equals("playout-channel") ||
            contentType.equals("channel")) {
            Log.c("ComScore", " onContentPrepared comscore, channel do not thing");
            return null;
        }

        String puid = info.puid;
        String programName = info.programName;
        String episode = info.episode;
        String season = info.season;
        String episodeName = info.episodeName;
        String genre = info.genre;
        String contentId = info.contentId;
        String clipLength = info.clipLength;
        String entitlement = info.entitlement;

        map.put("ns_st_st", "examplestation");
        if (puid.length() == 0) {
            map.put("ns_st_pu", "*null");
        } else {
            map.put("ns_st_pu", puid);
        }
        map.put("ns_st_pr", programName);
        map.put("ns_st_ep", episode);
        map.put("ns_st_sn", season);
        map.put("ns_st_en", episodeName);

        if (genre.length() == 0) {
            map.put("ns_st_ge", "*null");
        } else {
            map.put("ns_st_ge", genre);
        }

        map.put("ns_st_ci", contentId);
        // A positive player duration is used as it is. Otherwise the clip length text is
        // multiplied by 6000, so "5" gives "30000". Text that does not parse as an int, such as
        // "5.5", gives "*null".
        if (duration > 0) {
            map.put("ns_st_cl", duration + "");
        } else {
            if (clipLength.length() > 0) {
                try {
                    int clipLengthInt = Integer.parseInt(clipLength);
                    map.put("ns_st_cl", (clipLengthInt * 6000) + "");
                } catch (Exception e) {
                    map.put("ns_st_cl", "*null");
                }
            } else {
                map.put("ns_st_cl", "*null");
            }
        }

        map.put("ns_st_ia", "*null");
        // An empty entitlement gives "*null". Otherwise ns_st_ce is "1" only when containsText
        // reports "F" in it.
        if (entitlement.length() == 0) {
            map.put("ns_st_ce", "*null");
        } else {
            map.put("ns_st_ce", StringReplaceKt.containsText(entitlement, "F") ? "1" : "*null");
        }

        map.put("c3", contentType);
        Log.d("ComScore", " createContentMetaData, comscoreLabel = " + map);

        // Media type 112 with every label now in map, including the base labels the caller copied
        // in.
        return new com.comscore.streaming.ContentMetadata.Builder().mediaType(112).customLabels(map).build();
    }

    @Override
    public void onInit(AdLogPayload payload) {
        // Returns when the analytics instance cannot be created, so no branch below touches the
        // SDK.
        if (!hasTag()) return;
        if (JavaTypeUtils.equalsNullSafe(payload, ContentPlayerEvent.BUFFERING_STOP)) {
            if (this.contentInfo != null) {
                // The session is first moved to the last position seen from OnPositionChange, so
                // if no position was ever reported it starts from 0.
                getStreamingAnalytics(null).startFromPosition(this.playerPosition);
                getStreamingAnalytics(null).notifyBufferStop();
                Log.d("ComScore", " onContentBufferingStop, streaming tag notifyBufferStop, playerPosition = " + this.playerPosition);
            }
        } else if (JavaTypeUtils.equalsNullSafe(payload, ContentPlayerEvent.BUFFERING_START)) {
            if (this.contentInfo != null) {
                getStreamingAnalytics(null).startFromPosition(this.playerPosition);
                getStreamingAnalytics(null).notifyBufferStart();
                Log.d("ComScore", " onContentBufferingStart, streaming tag notifyBufferStart, playerPosition = " + this.playerPosition);
            }
        } else if (JavaTypeUtils.equalsNullSafe(payload, ContentPlayerEvent.COMPLETED)) {
            // Sent even when contentInfo is null, unlike the buffering and prepare branches.
            getStreamingAnalytics(null).notifyEnd();
            Log.d("ComScore", " onContentCompleted, streaming tag notifyEnd");
        } else if (payload instanceof ads.instream.OnPrepared) {
            if (this.contentInfo != null) {
                long duration = ((ads.instream.OnPrepared) payload).duration;
                HashMap<String, String> map = new HashMap<>(this.baseLabels);
                ContentMetadata meta = buildContentMetadata(this.contentInfo, duration, map);
                // Null for channel content. In that case no play is reported and setMetadata is
                // not called, so the current metadata stays as it was.
                if (meta != null) {
                    getStreamingAnalytics(meta).notifyPlay();
                    Log.d("ComScore", " onContentPrepared, ContentMetadata = " + meta + ", streaming tag notifyPlay");
                }
            }
        } else if (payload instanceof ads.instream.OnPositionChange) {
            if (this.contentInfo != null) {
                // Stored only while content is known; this is the value later passed to
                // startFromPosition.
                this.playerPosition = ((ads.instream.OnPositionChange) payload).position;
                Log.d("ComScore", "playerPosition = " + this.playerPosition);
            }
        } else if (JavaTypeUtils.equalsNullSafe(payload, ContentPlayerEvent.PLAY)) {
            Log.d("ComScore", " ContentPlayerEvent.Play, streaming tag notifyPlay");
            // Play restarts from the stored position. Pause only notifies and leaves the position
            // as it was.
            getStreamingAnalytics(null).startFromPosition(this.playerPosition);
            getStreamingAnalytics(null).notifyPlay();
        } else if (JavaTypeUtils.equalsNullSafe(payload, ContentPlayerEvent.PAUSED)) {
            Log.d("ComScore", " ContentPlayerEvent.Pause, streaming tag notifyPause");
            getStreamingAnalytics(null).notifyPause();
        }
    }

    /**
     * Impression sends notifyPlay with ad metadata, and completion sends notifyEnd. Both need a
     * known roll type and a positive duration; completion checks them without building metadata,
     * so it starts no new playback session.
     */
    @Override
    public void onLog2(AdLog log) {
        if (!hasTag()) return;
        if (JavaTypeUtils.equalsNullSafe(log.adLogCData, AdEvent2.impression)) {
            AdvertisementMetadata meta = createAdvertisementMetadata(log.adObj);
            if (meta != null) {
                getStreamingAnalytics(meta).notifyPlay();
                Log.d("ComScore", " onAdImpression, AdvertisementMetadata = " + meta + ", streaming tag notifyPlay()");
            }
        } else if (JavaTypeUtils.equalsNullSafe(log.adLogCData, AdEvent2.complete)) {
            // The roll test below compares constant-first, so a null part type simply counts as
            // unknown and nothing is ended.
            String partObjType = log.adObj.getPartObjType();
            boolean knownRoll = "prerolls".equals(partObjType) || "midrolls".equals(partObjType) || "postrolls".equals(partObjType);
            if (knownRoll && log.adObj.getDuration() > 0) {
                getStreamingAnalytics(null).notifyEnd();
                Log.d("ComScore", " onAdCompleted, partObjType = " + partObjType + ", streaming tag notifyEnd()");
            }
        }
    }

    /**
     * Maps the ad's part type to a media type: 211 for prerolls, 212 for midrolls and 213 for
     * postrolls. It returns null for any other type or for a duration of 0 or less. The part type
     * must be non-null, because a switch on a null String throws NullPointerException. When
     * content is known, the content metadata is attached as related content, and its labels are
     * written into the same map as the ad's.
     */
    public AdvertisementMetadata createAdvertisementMetadata(Ad2 ad) {
        int comscoreAdType;
        String partObjType = ad.getPartObjType();
        switch (partObjType) {
            case "postrolls": {
                comscoreAdType = 213;
                break;
            }
            case "prerolls": {
                comscoreAdType = 211;
                if (this.analytics != null) {
                    // Only prerolls open a new playback session, and only when an instance already
                    // exists. This happens before the duration check, so a preroll with no
                    // duration still opens one.
                    this.analytics.createPlaybackSession();
                }
                break;
            }
            case "midrolls": {
                comscoreAdType = 212;
                break;
            }
            default: {
                comscoreAdType = -1;
            }
        }

        Log.d("ComScore", "createAdvertisementMetaData(" + ad.getPartObjType() + "), comscoreAdType = " + comscoreAdType);

        if (comscoreAdType == -1) return null;

        int duration = ad.getDuration();
        if (duration <= 0) {
            Log.c("ComScore", " onAdPlay but duration <= 0 ");
            return null;
        } else {
            // The ad's labels start as a copy of baseLabels plus its duration as ns_st_cl, for
            // example "15" for 15. Content labels are then written into the same map.
            HashMap<String, String> map = new HashMap<>(this.baseLabels);
            map.put("ns_st_cl", duration + "");
            AdvertisementMetadata.Builder builder = new AdvertisementMetadata.Builder().mediaType(comscoreAdType);
            Log.d("ComScore", "AdvertisementMetadata : comscoreAdType = " + comscoreAdType + ", customLabels = " + map);

            if (this.contentInfo != null) {
                // Passing 0 means the content clip length comes from contentInfo's clip length
                // text, not from a player duration.
                ContentMetadata contentMeta = buildContentMetadata(this.contentInfo, 0, map);
                if (contentMeta != null) {
                    builder.relatedContentMetadata(contentMeta);
                    Log.e("ComScore", "AdvertisementMetadata, relatedContentMetadata = " + contentMeta);
                }
            }
            builder.customLabels(map);
            return builder.build();
        }
    }

    /**
     * Creates the instance if need be; false when there is none, as when comScore's native library
     * is missing (a host JVM): its configuration builder is the one SDK call not guarded against that.
     */
    private boolean hasTag() {
        if (this.analytics == null) {
            try {
                this.analytics = new StreamingAnalytics();
            } catch (UnsatisfiedLinkError e) {
                // analytics stays null, so each later call tries construction again.
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the shared instance, creating it when missing; unlike hasTag it does not catch
     * UnsatisfiedLinkError. Every call forwards meta to setMetadata, null included, and the
     * buffer, play, pause, end and seek paths all pass null.
     */
    public StreamingAnalytics getStreamingAnalytics(AssetMetadata meta) {
        if (this.analytics == null) {
            this.analytics = new StreamingAnalytics();
            Log.c("ComScore", "createStreamingAnalytics instance, metadata = " + meta);
        }
        if (this.analytics != null) {
            this.analytics.setMetadata(meta);
        }
        return this.analytics;
    }

    /** A content player event told by the screen itself (the VOD screen's pause on stop). */
    public void notifyEvent(AdLogPayload event) {
        onInit(event);
    }

    /** The VOD screen's names for the analytics instance: getStreamingAnalytics, and the instance itself. */
    public StreamingAnalytics getStreamingTag(AssetMetadata meta) {
        return getStreamingAnalytics(meta);
    }

    public StreamingAnalytics getStreamingTag() {
        return this.analytics;
    }

    /**
     * Replaces the shared instance. Setting null makes the next hasTag or getStreamingAnalytics
     * create a new one.
     */
    public void setStreamingTag(StreamingAnalytics tag) {
        this.analytics = tag;
    }

    /**
     * Only the start of the seek is sent; position is just logged.
     */
    public void notifySeek(long position) {
        if (!hasTag()) return;
        Log.d("ComScore", "onContentSeekTo(" + position + "), streaming tag notifySeekStart ");
        getStreamingAnalytics(null).notifySeekStart();
    }

    public void setPlaybackRate(SpeedOption speed) {
        if (!hasTag()) return;
        // Forwards speed.speed unchanged to notifyChangePlaybackRate.
        getStreamingAnalytics(null).notifyChangePlaybackRate(speed.speed);
        Log.d("ComScore", " setPlayerSpeed, streaming tag notifyChangePlaybackRate(" + speed.speed + ")");
    }
}
