/*
 * Opens the library page on an optional tab. readParams takes the tab from the second path
 * segment, then lets a recognised tab query value override it. isSupported appends the tab to the
 * library address when one is set.
 */
package app.uri.chain;

import app.layout.filter.PlayerError;
import uri.chain.UriChain;

import android.content.Context;
import android.net.Uri;

import com.normedex.lib.utils.Log;
import app.util.CommonUtils;

import java.util.List;

public final class LibraryChain extends UriChain {

    public String tab = "";

    @Override
    public PlayerError getChainType() {
        return new uri.chain.LibraryChain(this);
    }

    @Override
    public void readParams(Uri uri) {
        tab = "";
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments != null && !pathSegments.isEmpty() && pathSegments.size() >= 2 ){
            tab = pathSegments.get(1);
            Log.debug("UriChainLibrary", "parse Tab key = " + tab);
        }
        // 將這個 url 上的 param "tab" value 記下來
        String tab = uri.getQueryParameter("tab");
        if (tab == null || tab.length() == 0){
            return;
        }
        switch (tab) {
            case "favorite_channel":
            case "bookmark":
                this.tab = tab;
                break;
            // Both spellings map to "favorite", e.g. ?tab=favorite_vod launches
            // .../library/favorite.
            case "favorite_vod":
            case "favorite":
                this.tab = "favorite";
                break;
        }
    }

    @Override
    public boolean isSupported(Context context) {
        String uri = "streamapp://streamapp.example/library";
        if(tab != null && tab.length() != 0){
            uri = uri + "/" + tab;
        }

        CommonUtils.launchUri(context, uri);
        return true;
    }
}
