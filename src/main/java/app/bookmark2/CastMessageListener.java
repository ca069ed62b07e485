/*
 * Receives custom-channel messages from the Cast receiver and logs each one with the device name,
 * the namespace and the current ad state. It then copies the message's isPlayingBreak flag into
 * owner.playingAd.
 */
package app.bookmark2;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.normedex.lib.utils.Log;

import org.json.JSONObject;

public final class CastMessageListener implements Cast.MessageReceivedCallback {

    public final CastSender owner;

    public CastMessageListener(CastSender owner) {
        this.owner = owner;
    }

    @Override // com.google.android.gms.cast.Cast.MessageReceivedCallback
    public final void onMessageReceived(CastDevice castDevice, String namespace, String message) {
        String l = owner.getLogTag();
        String friendlyName = castDevice.getFriendlyName();
        RemoteMediaClient client = owner.getRemoteMediaClient2();
        // Null when the sender has no remote media client; the log then prints "null".
        Boolean isPlayingAd = client != null ? Boolean.valueOf(client.isPlayingAd()) : null;
        Log.error(l, "messageReceivedCallback,castDevice = " + friendlyName + ", namespace = " + namespace + ", message = " + message + ", isPlayingAd = " + isPlayingAd);
        try {
            // getBoolean throws when the text is not JSON, the key is missing or the value cannot
            // be read as a boolean. The empty catch below then leaves owner.playingAd unchanged.
            boolean isPlayingBreak = new JSONObject(message).getBoolean("isPlayingBreak");
            Log.warn(owner.getLogTag(), "messageReceivedCallback isPlayingBreak = " + isPlayingBreak);
            owner.playingAd = isPlayingBreak;
        } catch (Exception e) {
        }
    }
}
