/*
 * Handles the about page: getChainType reports AppPage.ABOUT, readParams keeps nothing from the
 * URI, and isSupported launches a fixed about address and always returns true.
 */
package app.uri.chain;

import app.layout.filter.PlayerError;
import app.util.CommonUtils;
import android.content.Context;
import android.net.Uri;
import uri.chain.AppPage;
import uri.chain.UriChain;

public final class AboutChain extends UriChain {

    @Override
    public PlayerError getChainType() {
        return AppPage.ABOUT;
    }

    @Override
    public void readParams(Uri uri) {}

    @Override
    public boolean isSupported(Context context) {
        CommonUtils.launchUri(context, "streamapp://streamapp.example/about");
        return true;
    }
}
