/*
 * Serves one fixed ByteBuffer to the animation library's loader, rewinding it on each request.
 */
package app.animation;

import com.github.penfeizhou.animation.loader.ByteBufferLoader;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferSource extends ByteBufferLoader {
    public final ByteBuffer buffer;

    public ByteBufferSource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    /**
     * Each call resets the position to zero, so reading restarts from the first byte.
     */
    @Override // ByteBufferLoader
    public final ByteBuffer getByteBuffer() {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }
}
