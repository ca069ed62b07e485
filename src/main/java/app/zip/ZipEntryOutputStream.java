/*
 * Innermost stream for one zip entry. It forwards writes to out and counts them in bytesWritten
 * until closed is set, after which every write throws IllegalStateException. close does nothing,
 * so out stays open.
 */
package app.zip;

import java.io.IOException;
import java.io.OutputStream;

public final class ZipEntryOutputStream extends OutputStream {
    public long bytesWritten;
    public boolean closed;
    public OutputStream out;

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
        if (this.closed) {
            throw new IllegalStateException("ZipEntryOutputStream is closed");
        }
        this.out.write(data, offset, length);
        // The count is updated only after out has accepted the bytes.
        this.bytesWritten += length;
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }
}
