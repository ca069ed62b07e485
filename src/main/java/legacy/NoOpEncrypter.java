package legacy;

import aes.ZipEncrypter;

/** The encrypter of an entry written without encryption: data passes unchanged. */
public final class NoOpEncrypter implements ZipEncrypter {
    public final int kind;

    public NoOpEncrypter(int kind) {
        this.kind = kind;
    }

    @Override
    public void encrypt(int offset, int length, byte[] data) {
    }
}
