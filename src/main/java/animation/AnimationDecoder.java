package animation;

import com.github.penfeizhou.animation.io.FilterReader;

import com.github.penfeizhou.animation.io.Reader;

/**
 * Adds no behaviour of its own; everything comes from FilterReader.
 */
public final class AnimationDecoder extends FilterReader {
    public AnimationDecoder(Reader streamReader) {
        super(streamReader);
    }
}
