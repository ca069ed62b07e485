/*
 * Share chain: getChainType reports AppPage.PERSON, readParams keeps nothing, and isSupported
 * hands the string form of getUri() to CommonUtils.launchUri, always returning true.
 */
package app.uri.chain;

import app.layout.filter.PlayerError;
import uri.chain.AppPage;
import uri.chain.UriChain;

import android.content.Context;
import android.net.Uri;

import app.util.CommonUtils;

public final class ShareChain extends UriChain {

    @Override
    public PlayerError getChainType() {
        return AppPage.PERSON;
    }

    @Override
    public void readParams(Uri uri) {
        // 不需要
    }

    @Override
    public boolean isSupported(Context context) {
        CommonUtils.launchUri(context, getUri().toString());
        return true;
    }
}
