package exception;

import java.io.IOException;

/** A zip entry can't be encrypted as asked. */
public class ZipCryptoException extends IOException {
    public ZipCryptoException(String message) {
        super(message);
    }
}
