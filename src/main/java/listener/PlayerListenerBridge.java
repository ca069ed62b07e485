/*
 * Encrypts entry data in place, byte by byte, with the ZipKeys held in keys.
 */
package listener;

import aes.ZipEncrypter;
import crypto.ZipKeys;

/** The traditional (ZipCrypto) encrypter of app.zip.ZipCryptoOutputStream: keys and its 12-byte header. */
public final class PlayerListenerBridge implements ZipEncrypter {
    public Object keys;
    public Object header;

    public byte encryptByte(byte plain) {
        // keys must hold a ZipKeys before the first byte is encrypted.
        ZipKeys zipKeys = (ZipKeys) keys;
        byte cipher = (byte) (zipKeys.keyStreamByte() ^ plain);
        // The key-stream byte is taken before the keys are updated with the plain byte, and that
        // order sets every later cipher byte.
        zipKeys.updateKeys(plain);
        return cipher;
    }

    @Override
    public void encrypt(int offset, int length, byte[] data) {
        for (int i = offset; i < offset + length; i++) {
            data[i] = encryptByte(data[i]);
        }
    }
}
