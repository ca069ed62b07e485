/*
 * Forwards every write to target and keeps a running total in bytesWritten. Single-byte and
 * whole-array writes both go through the ranged write, so the total covers them too. target must
 * be set before the first write or close.
 */
package app.zip;

import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream implements AdRollState {
    public long bytesWritten;
    public OutputStream target;

    @Override // java.io.OutputStream
    public final void write(int value) throws IOException {
        write(new byte[] {(byte) value}, 0, 1);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] data, int offset, int length) throws IOException {
        this.target.write(data, offset, length);
        // The count is added only after the target write returns, so a write that throws is not
        // counted.
        this.bytesWritten += length;
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.target.close();
    }
}
