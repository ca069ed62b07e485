/*
 * Encrypting stream for AES zip entries. Building the stream writes the salt and password verifier
 * to the sink. Each write gathers data into whole 16-byte blocks before handing them to the base
 * class for encryption. finish sends the remaining partial block and then writes a 10-byte
 * authentication code taken from the MAC. finish must be called after the last write, or the
 * buffered tail and the code never reach the sink.
 */
package app.zip;

import aes.WinZipAesEncrypter;
import aes.ZipEncrypter;
import mac.MacState;
import model.ZipParameters;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.crypto.Mac;

public final class AesEncryptStream extends EncryptingOutputStream {
    /**
     * Holds bytes not yet passed on. Only the first blockFill entries matter, and after every
     * write blockFill is between 0 and 15.
     */
    public byte[] block = new byte[16];
    public int blockFill;

    @Override // app.zip.EncryptingOutputStream
    public final ZipEncrypter createEncrypter(ZipParameters parameters, char[] password, boolean aesLevelUndigits) throws IOException {
        // Runs from inside the base constructor, before this class's field initialisers. It may
        // use only sink, which the base class sets before calling this method.
        WinZipAesEncrypter winZipAesEncrypter = new WinZipAesEncrypter(password, parameters.aesStrength, aesLevelUndigits);
        byte[] salt = winZipAesEncrypter.salt;
        ZipEntryOutputStream sink = this.sink;
        sink.getClass();
        // The salt goes to the sink unencrypted, ahead of the entry data, and is followed by the
        // password verifier.
        sink.write(salt, 0, salt.length);
        byte[] passwordVerifier = winZipAesEncrypter.passwordVerifier;
        ZipEntryOutputStream sink2 = this.sink;
        sink2.getClass();
        sink2.write(passwordVerifier, 0, passwordVerifier.length);
        return winZipAesEncrypter;
    }

    @Override // app.zip.EncryptingOutputStream, java.io.OutputStream
    public final void write(int value) throws IOException {
        write(new byte[] {(byte) value}, 0, 1);
    }

    @Override // app.zip.EncryptingOutputStream, java.io.OutputStream
    public final void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    // Data is passed on in whole 16-byte AES blocks; the remainder waits in block
    @Override // app.zip.EncryptingOutputStream, java.io.OutputStream
    public final void write(byte[] data, int offset, int length) throws IOException {
        int fillLeft = 16 - this.blockFill;
        byte[] buffer;
        // There is enough input to complete the pending block: the block is sent, then as many
        // whole blocks as the input holds go out straight from data, and the rest is kept. For
        // example, with blockFill 10 and length 40, 6 bytes complete the block, remain is 34 and
        // left16 is 2. So 32 bytes go out directly and the last 2 are kept, with blockFill 2.
        if (length >= fillLeft) {
            System.arraycopy(data, offset, this.block, this.blockFill, fillLeft);
            buffer = this.block;
            super.write(buffer, 0, buffer.length);
            // blockFill has not changed yet, so written equals fillLeft: the bytes used to
            // complete the block.
            int written = 16 - this.blockFill;
            int remain = length - written;
            this.blockFill = 0;
            if (remain != 0) {
                int left16 = remain % 16;
                if (left16 != 0) {
                    // Copies the input's tail, starting at offset + written + (remain - left16),
                    // to the front of block.
                    System.arraycopy(data, offset + written + remain - left16, this.block, 0, left16);
                    this.blockFill = left16;
                    remain -= this.blockFill;
                }
            }
            // remain is now a multiple of 16, possibly zero.
            super.write(data, offset + written, remain);
            return;
        }
        // Too little input to fill a block, so it is appended and waits for more.
        System.arraycopy(data, offset, this.block, this.blockFill, length);
        this.blockFill += length;
    }

    @Override // app.zip.EncryptingOutputStream
    public final void finish() throws IOException {
        // The last partial block is the only write shorter than 16 bytes, which is why it is sent
        // here, after all full blocks.
        if (this.blockFill != 0) {
            super.write(this.block, 0, this.blockFill);
            this.blockFill = 0;
        }
        MacState macOutputStream = ((WinZipAesEncrypter) this.encrypter).state;
        // The MAC state's buffer is flushed when it holds bytes, before doFinal produces the final
        // value.
        if (((ByteArrayOutputStream) macOutputStream.buffer).size() > 0) {
            macOutputStream.flushBuffer();
        }
        byte[] mac = ((Mac) macOutputStream.mac).doFinal();
        // The first 10 bytes of the MAC form the authentication code
        byte[] auth = new byte[10];
        System.arraycopy(mac, 0, auth, 0, 10);
        ZipEntryOutputStream sink = this.sink;
        sink.getClass();
        // The code goes straight to the sink without encryption, after all entry data.
        sink.write(auth, 0, 10);
        // The base finish marks the sink closed, so any later write to this entry throws.
        super.finish();
    }

    /**
     * Because createEncrypter writes to the sink during the base constructor, the salt and
     * verifier are in the sink as soon as this constructor returns.
     */
    public AesEncryptStream(ZipEntryOutputStream sink, ZipParameters param, char[] password, boolean aesLevelUndigits) throws IOException {
        super(sink, param, password, aesLevelUndigits);
    }
}
