package app.services;

import com.normedex.config.AppConfig;

/**
 * The build's brand switches, read from AppConfig: the Tyt backend (useTyt, also read as isTyt),
 * the phone app, and the channel-detail sections, which no brand of this build uses.
 */
public final class BuildFlags {
    public static final boolean useTyt = AppConfig.IS_TYT;
    public static final boolean isTyt = useTyt;
    public static final boolean isPhone = AppConfig.IS_TYT_MOBILE;
    public static final boolean isChannelDetail = false;

    private BuildFlags() {
    }
}
