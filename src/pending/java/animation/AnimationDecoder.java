package animation;

import reader.DelegatingReader;

import com.github.penfeizhou.animation.decode.SourceReader;

/**
 * Adds no behaviour of its own; everything comes from DelegatingReader.
 */
public final class AnimationDecoder extends DelegatingReader {
    public AnimationDecoder(SourceReader streamReader) {
        super(streamReader);
    }
}
