package app.animation;

import loader.PlayerState;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferSource extends PlayerState {
    public final ByteBuffer buffer;

    public ByteBufferSource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    /**
     * Each call resets the position to 0 so every reader starts at the first byte; the limit is
     * left as it is.
     */
    @Override // loader.PlayerState
    public final ByteBuffer getBuffer() {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }
}
