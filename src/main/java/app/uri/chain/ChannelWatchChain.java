/*
 * Opens the channel watch page. readParams pulls a channel number, optional headend id, episode
 * index, content id and independent-page flag from an incoming URI into fields. isSupported then
 * rebuilds an app URI from those fields and hands it to CommonUtils.launchUri. readParams must run
 * first, because isSupported only reads the fields.
 */
package app.uri.chain;

import app.reflect.JavaTypeUtils;
import app.layout.filter.PlayerError;
import uri.chain.AppPage;
import uri.chain.UriChain;

import android.content.Context;
import android.net.Uri;

import com.normedex.lib.utils.Log;
import app.util.CommonUtils;

import java.util.List;

public final class ChannelWatchChain extends UriChain {

    /**
     * Zero means no episode; only values above zero are written back as e_index.
     */
    public int episodeIndex = 0;

    public boolean independentPage = false;

    public String channelNumber = "";
    
    public String headendId = "";

    public String contentId = "";

    @Override
    public PlayerError getChainType() {
        return AppPage.CHANNEL_WATCH;
    }

    @Override
    public void readParams(Uri uri) {
        // Reset first so values from a previous URI never carry into this one; independentPage is
        // not cleared here but is reassigned below.
        channelNumber = "";
        headendId = "";
        episodeIndex = 0;
        contentId = "";
        List<String> pathSegments = uri.getPathSegments();
        // Three segments, e.g. /channel/watch/5, give channelNumber "5". Four or more, e.g.
        // /channel/watch/5/h1, take the last two as channel "5" and headend "h1".
        if (pathSegments.size() == 3) {
            channelNumber = pathSegments.get(pathSegments.size() - 1);
            Log.debug("UriChainChannelWatch", "readParamYouNeed cdn_code_or_channel_number = " + channelNumber + ", headend_id = " + headendId + ", uri = " + uri);
        }
        if (pathSegments.size() > 3) {
            channelNumber = pathSegments.get(pathSegments.size() - 2);
            headendId = pathSegments.get(pathSegments.size() - 1);
            Log.debug("UriChainChannelWatch", "readParamYouNeed cdn_code_or_channel_number = " + channelNumber + ", headend_id = " + headendId + ", uri = " + uri);
        }
        try {
            independentPage = JavaTypeUtils.equalsNullSafe(uri.getQueryParameter("independent_page"), "true");
        } catch (Exception ignored) {}

        String eIndex = uri.getQueryParameter("e_index");
        String eContent = uri.getQueryParameter("e_content_id");
        // e_content_id wins; e_content is read only when e_content_id is missing or empty.
        if((eContent == null || eContent.length() == 0)){
            eContent = uri.getQueryParameter("e_content");
        }
        if (eIndex != null && eIndex.length() != 0) {
            try {
                // A non-numeric value such as "x" is logged and leaves episodeIndex at 0.
                episodeIndex = Integer.parseInt(eIndex);
                Log.info("UriChainChannelWatch", "readParamYouNeed detect e_index = " + episodeIndex);
            } catch (Exception e) {
                Log.error("UriChainChannelWatch", "readParamYouNeed read e_index exception " + e.getMessage() + ", eIndex = " + eIndex);
            }
        }
        if (eContent != null && eContent.length() != 0) {
            contentId = eContent;
            Log.info("UriChainChannelWatch", "readParamYouNeed detect e_content_id = " + eContent);
        }
    }

    @Override
    public boolean isSupported(Context context) {
        // The query is built in a fixed order; e.g. independentPage true, episodeIndex 2 and
        // contentId "a b" give "?independent_page=true&e_index=2&e_content=a%20b".
        String params = "";

        if (independentPage) {
            params = "?independent_page=true";
        }

        if (episodeIndex > 0) {
            if (params.length() == 0) {
                params = "?e_index=" + episodeIndex;
            } else { // != 0
                params = params + "&e_index=" + episodeIndex;
            }
        }

        if (contentId.length() > 0) {
            if (params.length() == 0) {
                // Written back as e_content even when it arrived as e_content_id.
                params = "?e_content=" + Uri.encode(contentId);
            } else { // != 0
                params = params + "&e_content=" + Uri.encode(contentId);
            }
        }

        String uriStr;
        // The headend id is appended only together with a channel number; with no channel, the
        // headend is dropped.
        if (this.channelNumber == null || this.channelNumber.length() == 0){
            uriStr = "streamapp://streamapp.example/channel/watch";
            uriStr = uriStr + params;
        }
        else if (this.headendId == null || this.headendId.length() == 0){
            uriStr = "streamapp://streamapp.example/channel/watch/";
            uriStr = uriStr + channelNumber + params;
        } else {
            uriStr = "streamapp://streamapp.example/channel/watch/";
            uriStr = uriStr + channelNumber + "/" + headendId + params;
        }

        Log.warn("UriChainChannelWatch", "launchUri = " + uriStr + ", independentPage = " + independentPage + ", cdn_code_or_channel_number = " + channelNumber);

        CommonUtils.launchUri(context, uriStr);
        return true;
    }
}
