/*
 * Writes little-endian integers and four-character codes into a byte buffer, in the same byte
 * order that ByteStreamReader reads them.
 */
package app.media.bytes;

import android.text.TextUtils;

import com.github.penfeizhou.animation.io.ByteBufferWriter;

public final class ByteStreamWriter extends ByteBufferWriter {
    public final void writeInt32(int value) {
        // Lowest byte first: 0x04030201 is written as 01 02 03 04.
        putByte((byte) ((value >> 0) & 255));
        putByte((byte) ((value >> 8) & 255));
        putByte((byte) ((value >> 16) & 255));
        putByte((byte) ((value >> 24) & 255));
    }

    public final void writeInt24(int value) {
        putByte((byte) ((value >> 0) & 255));
        putByte((byte) ((value >> 8) & 255));
        // Any bits above the low 24 are dropped.
        putByte((byte) ((value >> 16) & 255));
    }

    public final void writeFourCC(String fourCC) {
        // An invalid code skips four positions instead of writing, so the fields after it keep
        // their offsets.
        if (TextUtils.isEmpty(fourCC) || fourCC.length() != 4) {
            skip(4);
            return;
        }
        // Only the low 8 bits of each char are kept.
        putByte((byte) (fourCC.charAt(0) & 255));
        putByte((byte) (fourCC.charAt(1) & 255));
        putByte((byte) (fourCC.charAt(2) & 255));
        putByte((byte) (fourCC.charAt(3) & 255));
    }

    public ByteStreamWriter(int size) {
        // Prepares the underlying buffer with the given size before any write.
        reset(size);
    }
}
