package app.animation;

import android.graphics.drawable.Drawable;

import animation.AnimationDecoder;

import media.MediaSource;

public final class SizedDrawable extends p.c_2 {
    // Selects the variant; only variant 0 releases its source on recycle.
    public final int kind;
    public final MediaSource source;

    /**
     * The first decoder goes to the superclass. The second is kept as source, and it is the one
     * getSize reads and recycle releases.
     */
    public SizedDrawable(AnimationDecoder animationDecoder, AnimationDecoder animationDecoder2, int kind) {
        super(animationDecoder);
        this.kind = kind;
        this.source = animationDecoder2;
    }

    @Override // h.K_2
    public final Class getResourceClass() {
        return Drawable.class;
    }

    /**
     * Every kind reads the same source, so the reported size never depends on kind.
     */
    @Override // h.K_2
    public final int getSize() {
        AnimationDecoder animationDecoder;
        switch (this.kind) {
            case 0:
                animationDecoder = (AnimationDecoder) this.source;
                break;
            case 1:
                animationDecoder = (AnimationDecoder) this.source;
                break;
            default:
                animationDecoder = (AnimationDecoder) this.source;
                break;
        }
        return animationDecoder.getSize();
    }

    /**
     * All kinds run the superclass initialization unchanged.
     */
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
                ((AnimationDecoder) this.source).release();
                return;
            default:
                return;
        }
    }
}
