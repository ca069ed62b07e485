/*
 * One callback class whose invoke does a different small job chosen by the id fixed at
 * construction, returning Unit for side-effect cases and a Boolean or String for lookup cases. Ids
 * 0 to 2 log a FavoriteResult, and ids 3 to 5 each load the debug config, publish it to the shared
 * static and save one player flag. Id 6 only unboxes its argument, ids 7 and 8 pass a view to
 * AdLoader.bind, id 10 tests for the loading marker, and id 11 and every other id read a group
 * name.
 */
package app.layout.filter;

import android.view.View;

import callback.AdCallback;
import app.debug.DebugPanelFragment;
import annotations.CommonUtils;
import app.epg.schedule.LoadingItem;
import bookmark.FavoriteResult;
import kotlin.Unit;
import app.reflect.JavaTypeUtils;
import app.ui.widget.AdLoader;

import com.normedex.lib.utils.Log;
import com.normedex.tyt.debug.DebugConfig;
import com.pritedor.lib.api.ccc.obj.TytCountry;
import com.pritedor.lib.api.ccc.obj.TytGenre;
import com.pritedor.lib.api.ccc.obj.TytProgramInfo;

public final class PlayerActionCallback implements AdCallback {
    public PlayerActionCallback(int action) {
        this.actionId = action;
    }

    @Override
    public final Object invoke(Object p) {
        Unit u = Unit.INSTANCE;
        switch (this.actionId) {
            case 0: {
                // Ids 0, 1 and 2 all do the same thing: log the result under the same tag.
                FavoriteResult res = (FavoriteResult) p;
                Log.d("LayoutVodPlayer", "onSaveBookmark " + res);
                return u;
            }
            case 1: {
                FavoriteResult res = (FavoriteResult) p;
                Log.d("LayoutVodPlayer", "onSaveBookmark " + res);
                return u;
            }
            case 2: {
                FavoriteResult res = (FavoriteResult) p;
                Log.d("LayoutVodPlayer", "onSaveBookmark " + res);
                return u;
            }
            case 3: {
                boolean enabled = ((Boolean) p).booleanValue();
                DebugConfig config = DebugPanelFragment.loadConfigForTest();
                // The freshly loaded config is stored in the static field even when it is null.
                // This CommonUtils is the one from annotations, not app.util. Only a non-null
                // config is changed and saved.
                CommonUtils.debugConfig = config;
                if (config != null) {
                    config.setEnablePlayerDebugView(enabled);
                    DebugPanelFragment.saveConfig(config);
                }

                return u;
            }
            case 4: {
                boolean enabled = ((Boolean) p).booleanValue();
                DebugConfig config = DebugPanelFragment.loadConfigForTest();
                CommonUtils.debugConfig = config;
                if (config != null) {
                    config.setCrazyMidRollVod(enabled);
                    DebugPanelFragment.saveConfig(config);
                }

                return u;
            }
            case 5: {
                boolean enabled = ((Boolean) p).booleanValue();
                DebugConfig config = DebugPanelFragment.loadConfigForTest();
                CommonUtils.debugConfig = config;
                if (config != null) {
                    config.setCrazyMidRollChannel(enabled);
                    DebugPanelFragment.saveConfig(config);
                }

                return u;
            }
            case 6: {
                ((Boolean) p).booleanValue();
                return u;
            }
            case 7: {
                View v = (View) p;
                AdLoader.bind(v);
                return u;
            }
            case 8: {
                View v = (View) p;
                AdLoader.bind(v);
                return u;
            }
            case 10: {
                // Returns a Boolean that is true when the argument equals the LOADING marker; a
                // null argument compares without throwing.
                return JavaTypeUtils.equalsNullSafe(p, LoadingItem.LOADING);
            }
            case 11: {
                TytCountry country = (TytCountry) p;
                // A null group becomes an empty string, so the caller always receives a non-null
                // String.
                return country.getGroup() == null ? "" : country.getGroup();
            }
            default: {
                // The default branch covers id 9 and every id not listed. It casts to TytGenre, so
                // any other argument type throws ClassCastException.
                TytGenre genre = (TytGenre) p;
                return genre.getGroup() == null ? "" : genre.getGroup();
            }
        }
    }

    public final int actionId;
}
