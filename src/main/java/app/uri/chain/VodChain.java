/*
 * Reads type, id and episode id from path segments one to three, plus three query flags, into
 * fields. isSupported relaunches getUri() unless the type is null, empty or "0", and returns false
 * in that case.
 */
package app.uri.chain;

import app.reflect.JavaTypeUtils;
import app.layout.filter.PlayerError;
import uri.chain.UriChain;

import android.content.Context;
import android.net.Uri;

import app.util.CommonUtils;
import kotlin.text.StringsKt;

public final class VodChain extends UriChain {
    public String vodType;
    public String vodId;
    public String episodeId;

    public boolean forceEpisode = false;

    public boolean autoPlay = false;

    public long focusTime;

    @Override
    public PlayerError getChainType() {
        return new uri.chain.VodChain(this);
    }

    @Override
    public void readParams(Uri uri) {
        System.out.println("readParamYouNeed [vod], uri = " + uri);
        // Segments are read in order, so a short path stops at the first missing index; e.g.
        // /vod/movie/12 sets vodType and vodId and leaves episodeId as it was.
        try {
            vodType = uri.getPathSegments().get(1);
            vodId = uri.getPathSegments().get(2);
            episodeId = uri.getPathSegments().get(3);
        } catch (Exception ignored) {}

        try {
            forceEpisode = JavaTypeUtils.equalsNullSafe(uri.getQueryParameter("is_force_episode"), "true");
        } catch (Exception ignored) {}

        try {
            autoPlay = JavaTypeUtils.equalsNullSafe(uri.getQueryParameter("auto_play"), "true");
        } catch (Exception ignored) {}

        try {
            String focusTimeStr = uri.getQueryParameter("focus_time");
            // -1 marks no focus time: a missing value and a non-numeric one such as "abc" both end
            // at -1.
            this.focusTime = focusTimeStr != null ? Long.parseLong(focusTimeStr) : -1L;
        } catch (Exception ignored) {
            this.focusTime = -1L;
        }

    }

    @Override
    public boolean isSupported(Context context) {
        // The comparison is case-sensitive, and a vodType of "0" is refused just like an empty
        // one.
        if (vodType != null && vodType.length() != 0 && !StringsKt.equals(vodType, "0", false)) {
            CommonUtils.launchUri(context, this.getUri().toString());
            return true;
        }
        return false;
    }
}
