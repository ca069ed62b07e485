package app.uri.chain;

import app.layout.filter.PlayerError;
import uri.chain.AppPage;
import uri.chain.UriChain;

import android.content.Context;
import android.net.Uri;

import app.util.CommonUtils;

public final class CopyrightChain extends UriChain {

    @Override
    public PlayerError getChainType() {
        return AppPage.COPYRIGHT;
    }

    @Override
    public void readParams(Uri uri) {}

    @Override
    public boolean isSupported(Context context) {
        CommonUtils.launchUri(context, "streamapp://streamapp.example/copyright");
        return true;
    }
}
