package app.ui.widget;

import android.content.Context;
import android.view.View;

import app.ads2.Ad2;
import app.uri.chain.DefaultChain;
import callback.AdCallback;
import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.sections.obj.Action;
import com.pritedor.lib.api.sections.obj.Meta;
import com.normedex.tyt.mobile.R;
import mobile.MobileProgramInfo;
import uri.chain.UriChain;

/**
 * Opens what a tap leads to: an ad's click-through, the programme of a tapped card, or the share
 * sheet of a programme. Links go through the app's URI chains (MainActivity opens them).
 */
public final class AdLoader {
    /** The chains an ad link is matched against, so a page can handle its own kind of link. */
    public static final DefaultChain defaultChain = new DefaultChain();

    private AdLoader() {
    }

    /**
     * Opens the ad's click-through. The page's handler is offered the matching chain first; when it
     * returns true the page has dealt with the link itself and false is returned. Otherwise the
     * link is launched and true says the app is leaving for it. An ad without a link opens nothing.
     */
    public static boolean open(Context context, Ad2 ad, AdCallback handler) {
        String link = ad == null ? null : ad.getClickThrough();
        if (link == null || link.isEmpty()) {
            Log.e("AdLoader", "open(" + ad + ") ignore, no click through");
            return false;
        }
        if (handler != null) {
            UriChain chain = defaultChain.findChain(link);
            if (chain != null && Boolean.TRUE.equals(handler.invoke(chain))) {
                return false;
            }
        }
        app.util.CommonUtils.launchUri(context, link);
        return true;
    }

    /** open, under the names the banner and player pages call it by. */
    public static boolean showAd(Context context, Ad2 ad, AdCallback handler) {
        return open(context, ad, handler);
    }

    public static boolean handleClick(Context context, Ad2 ad, AdCallback handler) {
        return open(context, ad, handler);
    }

    public static boolean load(Context context, Ad2 ad, AdCallback handler) {
        return open(context, ad, handler);
    }

    /** Opens the programme of a tapped card: the click-through of the Meta in the view's tag. */
    public static void load(View view) {
        Object tag = view.getTag();
        Action action = tag instanceof Meta ? ((Meta) tag).getAction() : null;
        String link = action == null ? null : action.getClick_through();
        if (link == null || link.isEmpty()) {
            Log.e("AdLoader", "load(" + tag + ") ignore, no click through");
            return;
        }
        app.util.CommonUtils.launchUri(view.getContext(), link);
    }

    /** load(View), under the name the player menus call it by. */
    public static void bind(View view) {
        load(view);
    }

    /** Shares a programme: "app name - headline" and the link to its page. */
    public static void load(Context context, MobileProgramInfo programInfo) {
        if (programInfo == null || programInfo.getContentId() == null) {
            return;
        }
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        String headline = programInfo.getHeadline() == null ? "" : programInfo.getHeadline();
        kotlin.jvm.internal.r_2.A(context.getString(R.string.share_chooser_title), appName + " - " + headline, context,
                "https://www.streaming.example/vod/content_id/" + programInfo.getContentId());
    }
}
