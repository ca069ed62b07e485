/*
 * Adapts a FrameSeqDecoder to Glide's Resource interface, reporting a caller-supplied byte size
 * and stopping the decoder when Glide recycles it.
 */
package app.animation;

import com.github.penfeizhou.animation.decode.FrameSeqDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class SizedDecoder implements Resource {
    public final FrameSeqDecoder decoder;
    /**
     * Returned unchanged by getSize; Glide uses that figure to account for this resource against
     * its memory limits.
     */
    public final int size;

    public SizedDecoder(FrameSeqDecoder decoder, int size) {
        this.decoder = decoder;
        this.size = size;
    }

    @Override // h.K_2
    public final Class getResourceClass() {
        return FrameSeqDecoder.class;
    }

    @Override // h.K_2
    public final Object get() {
        return this.decoder;
    }

    @Override // h.K_2
    public final int getSize() {
        return this.size;
    }

    /**
     * Recycling is passed straight to the decoder's stop().
     */
    @Override // h.K_2
    public final void recycle() {
        this.decoder.stop();
    }
}
