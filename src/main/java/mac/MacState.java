package mac;

import java.io.ByteArrayOutputStream;

import javax.crypto.Mac;

/** The authentication-code state of aes.WinZipAesEncrypter: cipher text queues in buffer and goes into mac. */
public final class MacState {
    public Object buffer;
    public Object mac;

    public void update(byte[] data, int offset, int length) {
        ((ByteArrayOutputStream) buffer).write(data, offset, length);
        if (((ByteArrayOutputStream) buffer).size() >= 4096) {
            flushBuffer();
        }
    }

    public void flushBuffer() {
        ((Mac) mac).update(((ByteArrayOutputStream) buffer).toByteArray());
        ((ByteArrayOutputStream) buffer).reset();
    }
}
