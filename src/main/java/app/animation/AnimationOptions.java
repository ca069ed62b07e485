package app.animation;

import com.bumptech.glide.load.Option;

/**
 * Glide options of animated images (APNG, WebP, GIF): NO_MEASURE keeps the drawable from measuring
 * its animation bounds.
 */
public final class AnimationOptions {
    public static final Option<Boolean> NO_MEASURE = Option.memory("app.animation.AnimationOptions.NO_MEASURE", false);

    private AnimationOptions() {
    }
}
