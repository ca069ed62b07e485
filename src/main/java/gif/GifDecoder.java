package gif;

import com.github.penfeizhou.animation.decode.FrameSeqDecoder;
import com.github.penfeizhou.animation.io.Reader;
import com.github.penfeizhou.animation.io.Writer;
import com.github.penfeizhou.animation.loader.Loader;

/**
 * The frame decoder of animated GIF images: a frame-sequence decoder whose GIF reading the
 * concrete decoder supplies.
 */
public abstract class GifDecoder<R extends Reader, W extends Writer> extends FrameSeqDecoder<R, W> {
    protected GifDecoder(Loader loader, FrameSeqDecoder.RenderListener renderListener) {
        super(loader, renderListener);
    }
}
