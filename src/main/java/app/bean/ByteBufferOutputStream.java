/*
 * Writes bytes straight into the wrapped ByteBuffer at its current position; ByteBuffer.put throws
 * BufferOverflowException when room runs out instead of growing the buffer.
 */
package app.bean;

import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class ByteBufferOutputStream extends OutputStream {
    private final ByteBuffer buffer;

    public final void write(int i) {
        this.buffer.put((byte) i);
    }

    public final void write(byte[] bytes, int offset, int length) {
        this.buffer.put(bytes, offset, length);
    }

    public ByteBufferOutputStream(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }
}
