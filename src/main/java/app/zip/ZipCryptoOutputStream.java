/*
 * Encrypting stream for zip entries that are either stored unencrypted or protected with standard
 * zip encryption. The two-argument constructor leads to a no-op encrypter. The password
 * constructor builds key state, writes a 12-byte encrypted header to the sink and uses that
 * encrypter for the data. Ranged writes always take the base encrypt-then-write path, while mode
 * decides whether single-byte and whole-array writes take it too or go straight to the sink.
 */
package app.zip;

import app.coroutine.AdTracker;
import aes.ZipEncrypter;
import crypto.ZipKeys;
import exception.ZipCryptoException;
import legacy.NoOpEncrypter;
import model.ZipParameters;
import listener.PlayerListenerBridge;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;

public final class ZipCryptoOutputStream extends EncryptingOutputStream {
    // 0 = entry written without encryption, 1 = standard zip encryption
    public final int mode;

    /**
     * A null password together with the flag true is what makes createEncrypter choose the no-op
     * encrypter.
     */
    public ZipCryptoOutputStream(ZipEntryOutputStream sink, ZipParameters param) throws IOException {
        super(sink, param, null, true);
        this.mode = 0;
    }

    @Override
    public final void write(int value) throws IOException {
        // In mode 1 single bytes are routed through the ranged write so they are encrypted; in
        // mode 0 they go straight to the sink.
        switch (this.mode) {
            case 1:
                write(new byte[] {(byte) value});
                return;
            default:
                super.write(value);
                return;
        }
    }

    public ZipCryptoOutputStream(ZipEntryOutputStream sink, ZipParameters param, char[]password, boolean aesLevelUndigits) throws IOException {
        // requirePassword runs before the base constructor, so a null password fails before any
        // header bytes are written.
        super(sink, param, requirePassword(password), aesLevelUndigits);
        this.mode = 1;
    }

    /**
     * Rejects only null; an empty array passes here and is rejected in createEncrypter instead.
     */
    private static char[] requirePassword(char[] password) throws IOException {
        if (password == null) {
            throw new ZipCryptoException("input password is null or empty, cannot initialize standard encrypter");
        }
        return password;
    }

    @Override
    public final void write(byte[] data) throws IOException {
        switch (this.mode) {
            case 1:
                write(data, 0, data.length);
                return;
            default:
                super.write(data);
                return;
        }
    }

    @Override
    public final void write(byte[] data, int offset, int length) throws IOException {
        switch (this.mode) {
            case 1:
                super.write(data, offset, length);
                return;
            default:
                super.write(data, offset, length);
                return;
        }
    }

    @Override
    public final ZipEncrypter createEncrypter(ZipParameters zipParameters, char[] password, boolean isHash) throws IOException {
        // Runs inside super(), before mode is set: the no-encryption constructor is the one without a password.
        switch (password == null && isHash ? 0 : 1) {
            case 0:
                return new NoOpEncrypter(20);
            default:
                long lastModFileTime;
                // With a raw timestamp, its 16 bits are moved into the upper half of
                // lastModFileTime, so the header bytes set below take them. For example, a raw
                // value of 0x1234 gives 0x12340000.
                if (zipParameters.useRawTimestamp) {
                    lastModFileTime = (AdTracker.toUnsignedShort(zipParameters.rawTimestamp) & 0xFFFFL) << 16;
                } else {
                    lastModFileTime = zipParameters.lastModifiedTime;
                }
                PlayerListenerBridge zipCrypto = new PlayerListenerBridge();
                ZipKeys keys = new ZipKeys();
                zipCrypto.keys = keys;
                // A null or empty password ends in the exception below.
                if (password != null && password.length > 0) {
                    keys.initKeys(password, isHash);
                    // 12-byte random encryption header, its last two bytes taken from the key value
                    byte[] headerBytes = new byte[12];
                    Random rand = new SecureRandom();
                    for (int k = 0; k < 12; ++k) {
                        // Each random byte passes through encryptByte. The keys are then
                        // initialised again from the password, so encrypting the finished header
                        // starts from fresh keys.
                        headerBytes[k] = zipCrypto.encryptByte((byte) rand.nextInt(256));
                    }
                    zipCrypto.header = headerBytes;
                    ((ZipKeys) zipCrypto.keys).initKeys(password, isHash);
                    byte[] buff = (byte[]) zipCrypto.header;
                    // Bytes 10 and 11 take bits 16–23 and 24–31 of lastModFileTime; for raw 0x1234
                    // they become 0x34 and 0x12.
                    buff[11] = (byte) (lastModFileTime >>> 24);
                    buff[10] = (byte) (lastModFileTime >>> 16);
                    // The header is encrypted in place and written ahead of the entry data. The
                    // same key state is then returned for encrypting the data.
                    zipCrypto.encrypt(0, buff.length, buff);
                    byte[] encHeader = (byte[]) zipCrypto.header;
                    ZipEntryOutputStream sink = this.sink;
                    sink.getClass();
                    sink.write(encHeader, 0, encHeader.length);
                    return zipCrypto;
                } else {
                    throw new ZipCryptoException("input password is null or empty, cannot initialize standard encrypter");
                }
        }
    }
}
