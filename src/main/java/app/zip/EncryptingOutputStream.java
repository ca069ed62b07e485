/*
 * Base for streams that encrypt zip entry data on its way to a ZipEntryOutputStream sink. The
 * constructor stores the sink first and then asks the subclass for its encrypter, so
 * createEncrypter may write header bytes to the sink but cannot rely on subclass fields. The
 * ranged write encrypts the caller's array before passing it on. finish marks the sink closed.
 */
package app.zip;

import aes.ZipEncrypter;
import model.ZipParameters;

import java.io.IOException;
import java.io.OutputStream;

public abstract class EncryptingOutputStream extends OutputStream {
    public final ZipEncrypter encrypter;
    public final ZipEntryOutputStream sink;

    public abstract ZipEncrypter createEncrypter(ZipParameters param, char[] password, boolean aesLevelUndigits) throws IOException;

    public EncryptingOutputStream(ZipEntryOutputStream sink, ZipParameters param, char[] password, boolean aesLevelUndigits) throws IOException {
        this.sink = sink;
        this.encrypter = createEncrypter(param, password, aesLevelUndigits);
    }

    @Override // java.io.OutputStream
    public void write(int value) throws IOException {
        this.sink.write(value);
    }

    @Override // java.io.OutputStream
    public void write(byte[] data) throws IOException {
        ZipEntryOutputStream sink = this.sink;
        sink.getClass();
        sink.write(data, 0, data.length);
    }

    @Override // java.io.OutputStream
    public void write(byte[] data, int offset, int length) throws IOException {
        // Encryption works on the caller's array, so the given range holds ciphertext afterwards.
        this.encrypter.encrypt(offset, length, data);
        this.sink.write(data, offset, length);
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // close only null-checks the sink and leaves it open; finish is what ends the entry.
        this.sink.getClass();
    }

    public void finish() throws IOException {
        // After this, any write that reaches the sink throws IllegalStateException.
        this.sink.closed = true;
    }
}
