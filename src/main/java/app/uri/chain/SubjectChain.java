/*
 * Opens a subject item. readParams reads the subject and item ids from path segments one and two,
 * plus a content-type query value. isSupported launches only when both ids were found.
 */
package app.uri.chain;

import app.layout.filter.PlayerError;
import uri.chain.UriChain;

import android.content.Context;
import android.net.Uri;

import app.util.CommonUtils;

public final class SubjectChain extends UriChain {

    public String subjectId;
    public String subjectItemId;
    public String contentType;

    @Override
    public PlayerError getChainType() {
        return new uri.chain.SubjectChain(this);
    }

    @Override
    public void readParams(Uri uri) {
        System.out.println("readParamYouNeed [subject], uri = " + uri);
        subjectId = null;
        subjectItemId = null;
        // A short path throws inside the try; with only /subject/7, subjectId is "7",
        // subjectItemId stays null and contentType keeps its earlier value.
        try {
            subjectId = uri.getPathSegments().get(1);
            subjectItemId = uri.getPathSegments().get(2);

            contentType = uri.getQueryParameter("content-type");

            if(contentType == null){
                contentType = "";
            }

        } catch (Exception ignored) {}

    }

    @Override
    public boolean isSupported(Context context) {
        if (subjectId == null || subjectItemId == null) {
            return false;
        }
        CommonUtils.launchUri(context, "streamapp://streamapp.example/subject/" + subjectId + "/" + subjectItemId);
        return true;
    }
}
