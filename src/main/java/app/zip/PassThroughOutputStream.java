package app.zip;

/**
 * Adds no behaviour of its own to StreamFilterOutputStream and wraps the given encrypting stream.
 */
public final class PassThroughOutputStream extends StreamFilterOutputStream {
    public PassThroughOutputStream(EncryptingOutputStream out) {
        super(out);
    }
}
