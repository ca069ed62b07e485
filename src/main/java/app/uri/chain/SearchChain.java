/*
 * Opens search with an optional keyword. readParams takes the second path segment, so /search/cats
 * gives "cats", and isSupported encodes it back onto the search address.
 */
package app.uri.chain;

import app.layout.filter.PlayerError;
import uri.chain.UriChain;

import android.content.Context;
import android.net.Uri;

import app.util.CommonUtils;

import java.util.List;

public final class SearchChain extends UriChain {

    public String keyword = "";

    @Override
    public PlayerError getChainType() {
        return new uri.chain.SearchChain(this);
    }

    @Override
    public void readParams(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        // One segment or none leaves the keyword empty, and isSupported then launches plain
        // search.
        keyword = pathSegments.size() <= 1 ? "" : pathSegments.get(1);
    }

    @Override
    public boolean isSupported(Context context) {
        String uri = "streamapp://streamapp.example/search";
        if(keyword != null && keyword.length() != 0){
            uri = uri + "/" + Uri.encode(keyword);
        }

        CommonUtils.launchUri(context, uri);
        return true;
    }
}
