/*
 * Reads little-endian integers and four-character codes from a wrapped Reader. Every read method
 * shares one per-thread 4-byte scratch buffer: it fills that buffer with the next bytes, then
 * builds the value with the lowest-addressed byte as the lowest-order byte. matchFourCC reads four
 * bytes and compares them with a string, so it consumes those bytes whether or not they match.
 */
package app.media.bytes;

import android.text.TextUtils;

import com.github.penfeizhou.animation.io.FilterReader;
import com.github.penfeizhou.animation.io.Reader;

import java.io.IOException;

public final class ByteStreamReader extends FilterReader {
    /**
     * One scratch array per thread, so readers running on different threads never overwrite each
     * other's bytes.
     */
    public static final ThreadLocal<byte[]> threadBytes = new ThreadLocal<>();

    /**
     * Creates the thread's 4-byte buffer on first use and returns the same array afterwards, so a
     * caller must finish with its contents before the next read on that thread.
     */
    public static byte[] ensureBytes() {
        ThreadLocal<byte[]> threadLocal = threadBytes;
        byte[] bytes = threadLocal.get();
        if (bytes != null) {
            return bytes;
        }
        byte[] created = new byte[4];
        threadLocal.set(created);
        return created;
    }

    public final int readInt32() throws IOException {
        byte[] bytes = ensureBytes();
        read(bytes, 0, 4);
        // Little-endian: the bytes 01 02 03 04 give 0x04030201.
        return ((bytes[3] & 255) << 24) | ((bytes[0] & 255) << 0) | ((bytes[1] & 255) << 8) | ((bytes[2] & 255) << 16);
    }

    public final int readInt24() throws IOException {
        byte[] bytes = ensureBytes();
        read(bytes, 0, 3);
        // The bytes 01 02 03 give 0x030201. The top byte stays zero, so the result is never
        // negative.
        return ((bytes[2] & 255) << 16) | ((bytes[0] & 255) << 0) | ((bytes[1] & 255) << 8);
    }

    public final int readFourBytes() throws IOException {
        byte[] bytes = ensureBytes();
        read(bytes, 0, 4);
        // Built in the same byte order as readInt32.
        return ((bytes[3] & 255) << 24) | ((bytes[0] & 255) << 0) | ((bytes[1] & 255) << 8) | ((bytes[2] & 255) << 16);
    }

    public final boolean matchFourCC(String str) throws IOException {
        // A null, empty or wrong-length code is rejected before any read, so no bytes are consumed
        // in that case.
        if (TextUtils.isEmpty(str) || str.length() != 4) {
            return false;
        }
        int value = readInt32();
        for (int i = 0; i < 4; i++) {
            // Byte i, taken by shifting right i*8, is compared with character i. For example, the
            // bytes 'A','B','C','D' read as 0x44434241, whose low byte 0x41 matches charAt(0).
            if (((value >> (i * 8)) & 255) != str.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    public ByteStreamReader(Reader dataReader) {
        super(dataReader);
    }
}
