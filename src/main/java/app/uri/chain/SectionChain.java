/*
 * Opens a section page. readParams takes the section id from the second path segment and the
 * topic_id query value, defaulting each to an empty string. isSupported launches the section
 * address built from sectionId alone.
 */
package app.uri.chain;

import app.layout.filter.PlayerError;
import uri.chain.UriChain;

import android.content.Context;
import android.net.Uri;

import com.normedex.lib.utils.Log;
import app.util.CommonUtils;

import java.util.List;

public final class SectionChain extends UriChain {

    public String sectionId;
    public String topicId;

    @Override
    public PlayerError getChainType() {
        return new uri.chain.SectionChain(this);
    }

    @Override
    public void readParams(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        // E.g. /section/42 yields "42"; /section alone yields "", giving a launch address ending
        // in "section/".
        if (pathSegments.size() <= 1) {
            Log.error("UriChainSection", "readParamYouNeed no path param, pathSegments <= 1, pathSegments = " + pathSegments);
            sectionId = "";
        } else {
            Log.info("UriChainSection", "readParamYouNeed section_id = " + pathSegments.get(1));
            sectionId = pathSegments.get(1);
        }
        String topicId_str = uri.getQueryParameter("topic_id");
        // A missing topic_id becomes "", so topicId is never null once readParams has run.
        if(topicId_str == null){
            topicId_str = "";
        }
        topicId = topicId_str;
        Log.warn("UriChainSection", "readParamYouNeed section_id = " + sectionId + ", topic_id = " + topicId);
        System.out.println("readParamYouNeed [section], uri = " + uri);
    }

    @Override
    public boolean isSupported(Context context) {
        CommonUtils.launchUri(context, "streamapp://streamapp.example/section/" + sectionId);
        return true;
    }
}
