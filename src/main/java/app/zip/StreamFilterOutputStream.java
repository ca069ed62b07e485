package app.zip;

import java.io.IOException;
import java.io.OutputStream;

/** An entry's compressor stage: hands its output to the encrypting stream and finishes it. */
public class StreamFilterOutputStream extends OutputStream {
    public final EncryptingOutputStream out;

    public StreamFilterOutputStream(EncryptingOutputStream out) {
        this.out = out;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int offset, int length) throws IOException {
        out.write(b, offset, length);
    }

    public void finish() throws IOException {
        out.finish();
    }
}
