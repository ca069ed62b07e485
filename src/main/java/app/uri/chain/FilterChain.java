/*
 * Opens the filter page with the incoming URI's query string passed through unchanged: readParams
 * stores it, and isSupported appends it after "filter?".
 */
package app.uri.chain;

import app.layout.filter.PlayerError;
import uri.chain.UriChain;

import android.content.Context;
import android.net.Uri;

import com.normedex.lib.utils.Log;
import app.util.CommonUtils;

public final class FilterChain extends UriChain {

    public String query;

    @Override
    public PlayerError getChainType() {
        // Fully qualified because the uri.chain FilterChain shares this class's simple name.
        return new uri.chain.FilterChain(this);
    }

    @Override
    public void readParams(Uri uri) {
        String query_ = uri.getQuery();
        if (query_ == null) {
            // An absent query becomes "", so the launched address ends in "filter?".
            query_ = "";
        }
        query = query_;
        Log.warn("UriChain", "read query = " + query);
    }

    @Override
    public boolean isSupported(Context context) {
        CommonUtils.launchUri(context, "streamapp://streamapp.example/filter?" + query);
        return true;
    }
}
