/*
 * Compresses entry data with a Deflater and passes the compressed bytes on to the base filter
 * stream. The buffer and deflater fields must be set before any write. finish drains the deflater,
 * releases it and then finishes the underlying stream, after which this deflater cannot be used
 * again.
 */
package app.zip;

import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflateOutputStream extends StreamFilterOutputStream {
    public byte[] buffer;
    public Deflater deflater;

    @Override // zip.StreamFilterOutputStream
    public final void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override // zip.StreamFilterOutputStream
    public final void write(int b) throws IOException {
        write(new byte[] {(byte) b}, 0, 1);
    }

    @Override // zip.StreamFilterOutputStream
    public final void write(byte[] b, int offset, int length) throws IOException {
        this.deflater.setInput(b, offset, length);
        // Keeps deflating until the deflater has taken all of the given input, writing each chunk
        // it produces. A call may produce zero bytes while the deflater holds data internally;
        // those chunks are skipped.
        while (!this.deflater.needsInput()) {
            int n = this.deflater.deflate(this.buffer, 0, this.buffer.length);
            if (n > 0) {
                super.write(this.buffer, 0, n);
            }
        }
    }

    @Override // zip.StreamFilterOutputStream
    public final void finish() throws IOException {
        // Skips the drain when the deflater is already finished.
        if (!this.deflater.finished()) {
            this.deflater.finish();
            // After finish is requested, deflate is called until all trailing compressed data has
            // been produced and written.
            while (!this.deflater.finished()) {
                int n = this.deflater.deflate(this.buffer, 0, this.buffer.length);
                if (n > 0) {
                    super.write(this.buffer, 0, n);
                }
            }
        }
        // Releases the deflater's native memory before the underlying stream is finished.
        this.deflater.end();
        super.finish();
    }

    public DeflateOutputStream(EncryptingOutputStream out) {
        super(out);
    }
}
