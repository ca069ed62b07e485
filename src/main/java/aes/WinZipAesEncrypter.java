/*
 * Encrypts zip entry data in place for WinZip AES. The constructor derives the keys and verifier
 * once and sets up state. Each encrypt call XORs the bytes with an AES counter keystream and then
 * feeds the resulting cipher text into state's MAC.
 */
package aes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import mac.MacState;

/**
 * WinZip AES encrypter for app.zip.AesEncryptStream: PBKDF2-HMAC-SHA1 (1000 rounds) derives the AES key,
 * the HMAC-SHA1 key and a 2-byte password verifier from the password and a random salt; data is
 * encrypted with AES in counter mode (little-endian counter from 1) and its cipher text goes into the MAC.
 * aesStrength 1, 2, 3 means 128, 192, 256-bit keys.
 */
public final class WinZipAesEncrypter implements ZipEncrypter {
    public final byte[] salt;
    public final byte[] passwordVerifier;
    public final MacState state = new MacState();
    private final Cipher aes;
    private final byte[] counter = new byte[16];
    private final byte[] keyStream = new byte[16];
    private long blockNumber;

    public WinZipAesEncrypter(char[] password, int aesStrength, boolean utf8Password) throws IOException {
        // Key bytes per strength: 1 gives 16, 2 gives 24, 3 gives 32; the salt is half that (8,
        // 12, 16).
        int keyLength = 8 + 8 * aesStrength;
        salt = new byte[4 + 4 * aesStrength];
        new SecureRandom().nextBytes(salt);
        try {
            char[] chars = password;
            if (!utf8Password) {
                chars = new char[password.length];
                for (int i = 0; i < password.length; i++) {
                    // Without UTF-8, only each char's low 8 bits go into the derivation.
                    chars[i] = (char) (password[i] & 0xFF);
                }
            }
            // For strength 3 this yields 66 bytes: 0-31 are the AES key, 32-63 the HMAC key and
            // 64-65 the verifier.
            byte[] derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(chars, salt, 1000, (keyLength * 2 + 2) * 8)).getEncoded();
            // ECB without padding only ever encrypts one 16-byte counter block at a time, to make
            // counter-mode keystream.
            aes = Cipher.getInstance("AES/ECB/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(derived, 0, keyLength, "AES"));
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(derived, keyLength, keyLength, "HmacSHA1"));
            state.mac = mac;
            state.buffer = new ByteArrayOutputStream();
            passwordVerifier = new byte[] {derived[keyLength * 2], derived[keyLength * 2 + 1]};
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void encrypt(int offset, int length, byte[] data) throws IOException {
        try {
            for (int i = 0; i < length; i++) {
                int inBlock = i % 16;
                // Each call starts at a fresh block, and blockNumber carries on from earlier
                // calls.
                if (inBlock == 0) {
                    blockNumber++;
                    for (int b = 0; b < 8; b++) {
                        // Little-endian into bytes 0-7, with bytes 8-15 left zero. The
                        // pre-increment makes the first block 1.
                        counter[b] = (byte) (blockNumber >>> (8 * b));
                    }
                    aes.doFinal(counter, 0, 16, keyStream, 0);
                }
                data[offset + i] ^= keyStream[inBlock];
            }
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        state.update(data, offset, length);
    }
}
