/*
 * Glide drawable resource that hands the first FrameDrawable to DrawableResource and keeps a
 * second one, source, for size reporting and stopping. getSize always asks source for its memory
 * size, initialize always defers to the superclass, and recycle stops source only when kind is 0.
 */
package app.animation;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

public final class SizedDrawable extends DrawableResource<FrameDrawable> {
    // Selects the variant; only variant 0 releases its source on recycle.
    public final int kind;
    public final FrameDrawable source;

    public SizedDrawable(FrameDrawable animationDecoder, FrameDrawable animationDecoder2, int kind) {
        // The superclass holds this first drawable; this class itself never reads it.
        super(animationDecoder);
        this.kind = kind;
        this.source = animationDecoder2;
    }

    @Override // h.K_2
    public final Class getResourceClass() {
        return Drawable.class;
    }

    @Override // h.K_2
    public final int getSize() {
        FrameDrawable animationDecoder;
        switch (this.kind) {
            case 0:
                animationDecoder = (FrameDrawable) this.source;
                break;
            case 1:
                animationDecoder = (FrameDrawable) this.source;
                break;
            default:
                animationDecoder = (FrameDrawable) this.source;
                break;
        }
        // The byte count comes from source even when source differs from the drawable given to the
        // superclass.
        return animationDecoder.getMemorySize();
    }

    @Override // p.c_2
    public final void initialize() {
        switch (this.kind) {
            case 0:
                super.initialize();
                return;
            case 1:
                super.initialize();
                return;
            default:
                super.initialize();
                return;
        }
    }

    @Override // h.K_2
    public final void recycle() {
        switch (this.kind) {
            case 0:
                ((FrameDrawable) this.source).stop();
                return;
            default:
                return;
        }
    }
}
