/*
 * Topic chain: readParams records the second path segment as topicId, or "" when the path has one
 * segment or none. isSupported relaunches the full getUri() string instead of building an address
 * from topicId.
 */
package app.uri.chain;

import app.layout.filter.PlayerError;
import uri.chain.UriChain;

import android.content.Context;
import android.net.Uri;

import com.normedex.lib.utils.Log;
import app.util.CommonUtils;

import java.util.List;

public final class TopicChain extends UriChain {

    public String topicId;

    @Override
    public PlayerError getChainType() {
        return new uri.chain.TopicChain(this);
    }

    @Override
    public void readParams(Uri uri) {
        // E.g. /topic/9 gives topicId "9", while /topic gives "".
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() <= 1) {
            topicId = "";
            Log.info("UriChainTopic", "readParamYouNeed, no path param");
        }
        else {
            topicId = pathSegments.get(1);
            Log.info("UriChainTopic", "readParamYouNeed, path param topic_id = " + topicId);
        }
        System.out.println("readParamYouNeed [topic], uri = " + uri);
    }

    @Override
    public boolean isSupported(Context context) {
        CommonUtils.launchUri(context, getUri().toString());
        return true;
    }
}
