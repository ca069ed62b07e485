/*
 * One-argument callbacks for LayoutChannelLineup, chosen by kind. Kinds 0 and 3 read the
 * EpgLineupDTO stored in a clicked view's tag and forward it to the favorite listener or the
 * item-click listener. Kind 2 hands a pill click to the layout's companion, and kind 1 forwards an
 * image view to a listener. Any other kind resolves an image path to a URL through the layout's
 * config, as used by the adapter from ChannelLineupFactory.
 */
package app.layout.filter;

import android.view.View;
import android.widget.ImageView;

import callback.AdCallback;
import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutChannelLineup;
import kotlin.Unit;

public final class ChannelLineupHandler implements AdCallback {
    public final int kind;
    public final LayoutChannelLineup layout;

    public ChannelLineupHandler(LayoutChannelLineup layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                View view = (View) o;
                int defaultIndex = LayoutChannelLineup.DEFAULT_INDEX;
                Object tag = view.getTag();
                // A view whose tag is missing or is not an EpgLineupDTO is ignored, and no
                // listener is called.
                EpgLineupDTO dto = (EpgLineupDTO) (tag != null && tag instanceof EpgLineupDTO ? tag : null);
                if (dto != null) {
                    kotlin.jvm.functions.Function1 onFavoriteAddRemoveIconClickListener = layout.onFavoriteAddRemoveIconClickListener;
                    if (onFavoriteAddRemoveIconClickListener != null) {
                        onFavoriteAddRemoveIconClickListener.invoke(dto);
                    }
                }
                return unit;
            }
            case 1: {
                ImageView view = (ImageView) o;
                kotlin.jvm.functions.Function1 onImageClickListener = layout.onFavoriteAddRemoveIconClickListener;
                if (onImageClickListener != null) {
                    onImageClickListener.invoke(view);
                }
                return unit;
            }
            case 2:
                LayoutChannelLineup.Companion.onPillButtonClick(layout, (View) o);
                return unit;
            case 3: {
                View view = (View) o;
                int defaultIndex = LayoutChannelLineup.DEFAULT_INDEX;
                // Logs each click and its tag at error level before any check, even when the tag
                // is not a lineup.
                Log.e("LayoutChannelLineup", "onClick " + view.getTag());
                Object tag = view.getTag();
                EpgLineupDTO dto = (EpgLineupDTO) (tag != null && tag instanceof EpgLineupDTO ? tag : null);
                if (dto != null) {
                    kotlin.jvm.functions.Function1 onLineupItemClickListener = layout.onLineupItemClickListener;
                    if (onLineupItemClickListener != null) {
                        onLineupItemClickListener.invoke(dto);
                    }
                }
                return unit;
            }
            default: {
                // The argument must be a String path; anything else throws ClassCastException.
                String path = (String) o;
                ILiTVConfig config = layout.liTVConfig;
                // Returns an empty string instead of null when no config is set or the config
                // gives no URL, so this kind never returns null.
                if (config != null) {
                    String picsURL = config.getPicsURL(path);
                    if (picsURL != null) {
                        return picsURL;
                    }
                }
                return "";
            }
        }
    }
}
