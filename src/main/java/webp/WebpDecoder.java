package webp;

import com.github.penfeizhou.animation.decode.FrameSeqDecoder;
import com.github.penfeizhou.animation.io.Reader;
import com.github.penfeizhou.animation.io.Writer;
import com.github.penfeizhou.animation.loader.Loader;

/**
 * The frame decoder of animated WebP images: a frame-sequence decoder whose WebP reading the
 * concrete decoder supplies.
 */
public abstract class WebpDecoder<R extends Reader, W extends Writer> extends FrameSeqDecoder<R, W> {
    protected WebpDecoder(Loader loader, FrameSeqDecoder.RenderListener renderListener) {
        super(loader, renderListener);
    }
}
