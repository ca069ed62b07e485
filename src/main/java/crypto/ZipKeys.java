/*
 * Keeps the three 32-bit keys of traditional PKWARE zip encryption. initKeys seeds them from the
 * password, each processed plaintext byte then goes through updateKeys, and keyStreamByte gives
 * the byte that masks the next data byte.
 */
package crypto;

import java.nio.charset.StandardCharsets;

/** The three keys of traditional PKWARE zip encryption, initialised from the password. */
public final class ZipKeys {
    private static final int[] CRC_TABLE = new int[256];
    public final int[] keys = new int[3];

    static {
        // Builds the standard CRC-32 lookup table once, when the class loads; updateKeys indexes
        // it by a key's low byte.
        for (int n = 0; n < 256; n++) {
            int c = n;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
            }
            CRC_TABLE[n] = c;
        }
    }

    public void initKeys(char[] password, boolean utf8Password) {
        keys[0] = 0x12345678;
        keys[1] = 0x23456789;
        keys[2] = 0x34567890;
        byte[] bytes = utf8Password ? new String(password).getBytes(StandardCharsets.UTF_8) : toLatin1(password);
        for (byte b : bytes) {
            updateKeys(b);
        }
    }

    public void updateKeys(byte plain) {
        keys[0] = (keys[0] >>> 8) ^ CRC_TABLE[(keys[0] ^ plain) & 0xFF];
        keys[1] = (keys[1] + (keys[0] & 0xFF)) * 134775813 + 1;
        keys[2] = (keys[2] >>> 8) ^ CRC_TABLE[(keys[2] ^ (keys[1] >>> 24)) & 0xFF];
    }

    public byte keyStreamByte() {
        int temp = keys[2] | 2;
        // Depends only on keys[2], so it changes only after updateKeys; the cast keeps bits 8 to
        // 15 of the product.
        return (byte) ((temp * (temp ^ 1)) >>> 8);
    }

    private static byte[] toLatin1(char[] password) {
        byte[] out = new byte[password.length];
        for (int i = 0; i < password.length; i++) {
            out[i] = (byte) password[i];
        }
        return out;
    }
}
