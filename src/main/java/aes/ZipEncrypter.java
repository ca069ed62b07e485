package aes;

import java.io.IOException;

/** The encrypter an app.zip entry stream runs its data through, in place. */
public interface ZipEncrypter {
    void encrypt(int offset, int length, byte[] data) throws IOException;
}
