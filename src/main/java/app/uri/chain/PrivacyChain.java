/*
 * Handles the privacy page: getChainType reports AppPage.PRIVACY, readParams keeps nothing from
 * the URI, and isSupported launches a fixed privacy address and always returns true.
 */
package app.uri.chain;

import app.layout.filter.PlayerError;
import uri.chain.AppPage;
import uri.chain.UriChain;

import android.content.Context;
import android.net.Uri;

import app.util.CommonUtils;

public final class PrivacyChain extends UriChain {

    @Override
    public PlayerError getChainType() {
        return AppPage.PRIVACY;
    }

    @Override
    public void readParams(Uri uri) {}

    @Override
    public boolean isSupported(Context context) {
        CommonUtils.launchUri(context, "streamapp://streamapp.example/privacy");
        return true;
    }
}
