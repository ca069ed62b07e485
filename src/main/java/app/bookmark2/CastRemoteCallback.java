/*
 * Turns Cast remote media client events into status changes on the owning CastSender and logs each
 * event with the current ad state. onStatusUpdated reads the player state, logs it along with the
 * media status, content id and custom data, then maps it to a shared status singleton.
 * onMediaError wraps the error in a CastMediaErrorStatus, and the other callbacks only log. The
 * client comes from owner.getRemoteMediaClient2() and may be null, so each logged field falls back
 * to null.
 */
package app.bookmark2;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.normedex.lib.utils.Log;

import org.json.JSONObject;

public final class CastRemoteCallback extends RemoteMediaClient.Callback {

    /**
     * The sender whose media status this callback updates and whose log tag it uses.
     */
    public final CastSender owner;

    public CastRemoteCallback(CastSender owner) {
        this.owner = owner;
    }

    @Override // com.google.android.gms.cast.framework.media.RemoteMediaClient.Callback
    public final void onStatusUpdated() {
        super.onStatusUpdated();
        RemoteMediaClient client = owner.getRemoteMediaClient2();
        int v;
        if (client != null) {
            v = client.getPlayerState();
        } else {
            // -1 when no client is attached. It matches no case below, so it is logged with the
            // undefined label and mapped to UNKNOWN.
            v = -1;
        }
        String l = owner.getLogTag();
        // Names states 0 to 4 for the log only. Any other value, for example -1 or 5, gets the
        // undefined label.
        String playerState = v == 0 ? "PLAYER_STATE_UNKNOWN(" + v + ")" : v == 1 ? "PLAYER_STATE_IDLE(" + v + ")" : v == 2 ? "PLAYER_STATE_PLAYING(" + v + ")" : v == 3 ? "PLAYER_STATE_PAUSED(" + v + ")" : v == 4 ? "PLAYER_STATE_BUFFERING(" + v + ")" : "UnDefine (" + v + "), not PLAYER_STATE_UNKNOWN";
        Boolean isPlayingAd = client != null ? Boolean.valueOf(client.isPlayingAd()) : null;
        MediaStatus mediaStatus = client != null ? client.getMediaStatus() : null;
        // getMediaInfo is read separately for the content id and for the custom data, and either
        // result may be null.
        MediaInfo it = client != null ? client.getMediaInfo() : null;
        String contentId = it != null ? it.getContentId() : null;
        MediaInfo it2 = client != null ? client.getMediaInfo() : null;
        JSONObject customData = it2 != null ? it2.getCustomData() : null;
        Log.info(l, "RemoteMediaClient.Callback onStatusUpdated, player state = " + playerState + ", isPlayingAd = " + isPlayingAd + "}, " + mediaStatus + ", mediaInfo.contentId = " + contentId + ", customData = " + customData);
        // Only codes 0 to 4 are mapped, and any other code falls back to UNKNOWN. COMPLETED and
        // PREPARED are never produced here.
        switch (v) {
            case 0:
                CastSender.changeCastMediaStatus(owner, UnknownStatus.UNKNOWN);
                return;
            case 1:
                CastSender.changeCastMediaStatus(owner, IdleStatus.IDLE);
                return;
            case 2:
                CastSender.changeCastMediaStatus(owner, PlayingStatus.PLAYING);
                return;
            case 3:
                CastSender.changeCastMediaStatus(owner, CastPlaybackPhase.PAUSED);
                return;
            case 4:
                CastSender.changeCastMediaStatus(owner, CastPlaybackPhase.BUFFERING);
                return;
            default:
                CastSender.changeCastMediaStatus(owner, UnknownStatus.UNKNOWN);
                return;
        }
    }

    @Override // com.google.android.gms.cast.framework.media.RemoteMediaClient.Callback
    public final void onMetadataUpdated() {
        super.onMetadataUpdated();
        String l = owner.getLogTag();
        RemoteMediaClient client = owner.getRemoteMediaClient2();
        Boolean isPlayingAd = client != null ? Boolean.valueOf(client.isPlayingAd()) : null;
        Log.info(l, "RemoteMediaClient.Callback onMetadataUpdated, isPlayingAd = " + isPlayingAd);
    }

    @Override // com.google.android.gms.cast.framework.media.RemoteMediaClient.Callback
    public final void onQueueStatusUpdated() {
        super.onQueueStatusUpdated();
        Log.info(owner.getLogTag(), "RemoteMediaClient.Callback onQueueStatusUpdated");
    }

    @Override // com.google.android.gms.cast.framework.media.RemoteMediaClient.Callback
    public final void onPreloadStatusUpdated() {
        super.onPreloadStatusUpdated();
        String l = owner.getLogTag();
        RemoteMediaClient client = owner.getRemoteMediaClient2();
        Boolean isPlayingAd = client != null ? Boolean.valueOf(client.isPlayingAd()) : null;
        Log.info(l, "RemoteMediaClient.Callback onPreloadStatusUpdated, isPlayingAd = " + isPlayingAd);
    }

    @Override // com.google.android.gms.cast.framework.media.RemoteMediaClient.Callback
    public final void onSendingRemoteMediaRequest() {
        super.onSendingRemoteMediaRequest();
        Log.info(owner.getLogTag(), "RemoteMediaClient.Callback onSendingRemoteMediaRequest");
    }

    @Override // com.google.android.gms.cast.framework.media.RemoteMediaClient.Callback
    public final void onAdBreakStatusUpdated() {
        super.onAdBreakStatusUpdated();
        String l = owner.getLogTag();
        RemoteMediaClient client = owner.getRemoteMediaClient2();
        Boolean isPlayingAd = client != null ? Boolean.valueOf(client.isPlayingAd()) : null;
        Log.info(l, "RemoteMediaClient.Callback onAdBreakStatusUpdated, isPlayingAd = " + isPlayingAd);
    }

    @Override // com.google.android.gms.cast.framework.media.RemoteMediaClient.Callback
    public final void onMediaError(MediaError mediaError) {
        super.onMediaError(mediaError);
        String l = owner.getLogTag();
        String reason = mediaError.getReason();
        // A boxed Integer that may be null; string concatenation then prints "null".
        Integer detailedErrorCode = mediaError.getDetailedErrorCode();
        String type = mediaError.getType();
        JSONObject customData = mediaError.getCustomData();
        Log.error(l, "RemoteMediaClient.Callback onMediaError : reason = " + reason + ", detailedErrorCode = " + detailedErrorCode + ", type = " + type + ", customData = " + customData);
        // A new wrapper is created for each error. Wrappers holding the same MediaError are equal,
        // because CastMediaErrorStatus compares the wrapped error.
        CastSender.changeCastMediaStatus(owner, new CastMediaErrorStatus(mediaError));
    }
}
