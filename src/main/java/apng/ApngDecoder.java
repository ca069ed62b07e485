package apng;

import com.github.penfeizhou.animation.apng.decode.APNGDecoder;
import com.github.penfeizhou.animation.decode.FrameSeqDecoder;
import com.github.penfeizhou.animation.loader.Loader;

/**
 * The frame decoder of animated PNG images (the APNG library's APNGDecoder).
 */
public class ApngDecoder extends APNGDecoder {
    public ApngDecoder(Loader loader, FrameSeqDecoder.RenderListener renderListener) {
        super(loader, renderListener);
    }
}
