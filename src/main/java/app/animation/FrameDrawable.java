package app.animation;

import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.decode.FrameSeqDecoder;
import com.github.penfeizhou.animation.loader.Loader;

/**
 * The animated drawable of a decoded APNG, WebP or GIF frame sequence: the frame decoder Glide
 * decoded, played by the animation library's FrameAnimationDrawable (autoPlay, noMeasure).
 */
public final class FrameDrawable extends FrameAnimationDrawable<FrameSeqDecoder<?, ?>> {
    public FrameDrawable(FrameSeqDecoder<?, ?> decoder) {
        super(decoder);
    }

    /**
     * Only the library's Loader constructor asks for a new decoder; this drawable always gets one.
     */
    @Override
    protected FrameSeqDecoder<?, ?> createFrameSeqDecoder(Loader loader, FrameSeqDecoder.RenderListener renderListener) {
        throw new UnsupportedOperationException("FrameDrawable is built from a decoded frame sequence");
    }
}
