/*
 * Fallback handler that reports AppPage.UNKNOWN, never claims support and only prints the URI it
 * is given. UriChain and the registry return a fresh one when nothing matches.
 */
package uri.chain;

import app.layout.filter.PlayerError;

import android.content.Context;
import android.net.Uri;

public final class UnknownUriChain extends UriChain {
    @Override
    public final PlayerError getChainType() {
        return AppPage.UNKNOWN;
    }

    @Override
    public final boolean isSupported(Context context) {
        return false;
    }

    @Override
    public final void readParams(Uri uri) {
        System.out.println((Object) ("readParamYouNeed [unknown], uri = " + uri));
    }
}
