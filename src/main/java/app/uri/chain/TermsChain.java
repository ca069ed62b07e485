/*
 * Handles the terms page: getChainType reports AppPage.TERM_OF_SERVICE, readParams keeps nothing
 * from the URI, and isSupported launches a fixed term_of_service address and always returns true.
 */
package app.uri.chain;

import app.layout.filter.PlayerError;
import uri.chain.AppPage;
import uri.chain.UriChain;

import android.content.Context;
import android.net.Uri;

import app.util.CommonUtils;

public final class TermsChain extends UriChain {

    @Override
    public PlayerError getChainType() {
        return AppPage.TERM_OF_SERVICE;
    }

    @Override
    public void readParams(Uri uri) {}

    @Override
    public boolean isSupported(Context context) {
        CommonUtils.launchUri(context, "streamapp://streamapp.example/term_of_service");
        return true;
    }
}
