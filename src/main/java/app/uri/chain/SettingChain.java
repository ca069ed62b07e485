/*
 * Handles the settings page: getChainType reports AppPage.SETTING, readParams keeps nothing from
 * the URI, and isSupported launches a fixed setting address and always returns true.
 */
package app.uri.chain;

import app.layout.filter.PlayerError;
import uri.chain.AppPage;
import uri.chain.UriChain;

import android.content.Context;
import android.net.Uri;

import app.util.CommonUtils;

public final class SettingChain extends UriChain {

    @Override
    public PlayerError getChainType() {
        return AppPage.SETTING;
    }

    @Override
    public void readParams(Uri uri) {}

    @Override
    public boolean isSupported(Context context) {
        CommonUtils.launchUri(context, "streamapp://streamapp.example/setting");
        return true;
    }
}
