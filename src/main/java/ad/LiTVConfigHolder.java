/*
 * Holds process-wide static state: a shared instance, a selection index starting at -1, and the
 * default config.
 */
package ad;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.LiTVConfig;

public final class LiTVConfigHolder {

    public static final LiTVConfigHolder INSTANCE = new LiTVConfigHolder();
    public static int selectedIndex = -1;
    public static ILiTVConfig config = LiTVConfig.INSTANCE;
}
