/*
 * Catches web links before any other chain: matchUri claims strings beginning with "http" and
 * stores the parsed Uri in uri2 through readParams. isSupported later opens it in a Custom Tab,
 * returning false when nothing was stored or launching throws.
 */
package app.uri.chain;

import app.reflect.JavaTypeUtils;
import app.layout.filter.PlayerError;
import uri.chain.AppPage;
import uri.chain.UriChain;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.normedex.lib.utils.Log;

public final class BrowserChain extends UriChain {

    /**
     * Set only by readParams; it stays null until a web link has been matched, and isSupported
     * then fails.
     */
    public Uri uri2;

    @Override
    public PlayerError getChainType() {
        return AppPage.BROWSER;
    }

    @Override
    public void readParams(Uri uri) {
        Log.error("UriChainBrowser", "readParamYouNeed");
        uri2 = uri;
    }

    @Override
    public boolean isSupported(Context context) {
        if (uri2 != null) {
            try {
                CustomTabsIntent mCustomTabsIntent = new CustomTabsIntent.Builder().build();
                // Needed because the Context may not be an Activity, and starting an activity from
                // another context requires a new task.
                mCustomTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCustomTabsIntent.launchUrl(context, uri2);
                Log.info("UriChainBrowser", "launchUri uri = " + uri2);
                return true;
            } catch (Exception e) {
                Log.error("UriChainBrowser", "launchUri exception " + e.getMessage() + ", uri = " + uri2);
                JavaTypeUtils.showToast(context, "您的裝置不支援瀏覽器", 0);
                return false;
            }
        }
        Log.error("UriChainBrowser", "launchUri fail, uri = null");
        return false;
    }

    @Override
    public UriChain matchUri(String uriStr) {
        if (uriStr.startsWith("http")) {
            // 先判斷是否為網址
            Log.error("UriChainBrowser", "detect UriChainBrowser");
            this.readParams(Uri.parse(uriStr));
            return this;
        } else {
            // 判斷各個chain
            return findNextChain(uriStr);
        }
    }
}
