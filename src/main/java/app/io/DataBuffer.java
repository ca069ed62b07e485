package app.io;

import java.io.EOFException;

/** A growable queue of bytes: written at the end, read from the front; size counts the bytes held. */
public final class DataBuffer implements BufferSource {
    public long size;
    private byte[] data = new byte[0];
    private int start;

    public void write(byte[] bytes, int offset, int count) {
        int end = start + (int) size;
        if (end + count > data.length) {
            byte[] grown = new byte[Math.max((int) size + count, data.length * 2)];
            System.arraycopy(data, start, grown, 0, (int) size);
            data = grown;
            start = 0;
            end = (int) size;
        }
        System.arraycopy(bytes, offset, data, end, count);
        size += count;
    }

    public byte readByte() throws EOFException {
        if (size == 0) {
            throw new EOFException();
        }
        size--;
        return data[start++];
    }

    /** Reads up to count bytes; -1 when the buffer is empty. */
    public int read(byte[] bytes, int offset, int count) {
        if (size == 0) {
            return -1;
        }
        int n = (int) Math.min(count, size);
        System.arraycopy(data, start, bytes, offset, n);
        start += n;
        size -= n;
        return n;
    }
}
