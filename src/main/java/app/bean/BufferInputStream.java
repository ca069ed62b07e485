/*
 * Adapts three kinds of byte source to java.io.InputStream: a ByteBuffer (kind 0), a DataBuffer
 * (kind 1) and a SourceReader (kind 2, which the read methods and available also assume for any
 * other kind). Each method switches on the kind fixed at construction and casts the stored source
 * to match, so a kind that disagrees with the source object fails with ClassCastException. Reads
 * take bytes from an in-memory buffer, and only the SourceReader path pulls more data, refilling
 * its buffer from its underlying source when the buffer is empty.
 */
package app.bean;

import app.ads.AdUtils;

import app.io.BufferSource;
import app.io.DataBuffer;
import app.io.SourceReader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BufferInputStream extends InputStream {
    /**
     * Selects the branch in every method; only the ByteBuffer constructor sets 0, and the
     * BufferSource constructor takes any caller value.
     */
    private final int kind;

    private final Object source;

    /**
     * @param source 数据源
     * @param kind   源类型：1 为 DataBuffer，其他为 SourceReader
     */
    public BufferInputStream(BufferSource source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    public BufferInputStream(ByteBuffer byteBuffer) {
        super();
        this.kind = 0;
        this.source = byteBuffer;
    }

    public final int read() throws IOException {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                // Masking with 255 turns a signed byte into 0..255, so a data byte such as (byte)
                // -1 reads as 255 and never looks like the -1 end-of-stream marker.
                return byteBuffer.hasRemaining() ? byteBuffer.get() & 255 : -1;
            case 1:
                DataBuffer buffer = (DataBuffer) source;
                if (buffer.size > 0) {
                    return buffer.readByte() & 255;
                }
                return -1;
            default:
                SourceReader reader = (SourceReader) source;
                if (reader.closed) {
                    throw new IOException("closed");
                } else if (reader.buffer.size == 0) {
                    // An empty buffer is refilled with up to 8192 bytes, and -1 from the source
                    // means the source is exhausted.
                    if (reader.source.read(reader.buffer, 8192L) == -1) {
                        return -1;
                    }
                }
                return reader.buffer.readByte() & 255;
        }
    }

    public final int read(byte[] bytes, int offset, int length) throws IOException {
        int kind = this.kind;
        int count = -1;
        Object source = this.source;
        switch (kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                if (byteBuffer.hasRemaining()) {
                    // Copies at most what remains: a length of 100 with 30 bytes left copies and
                    // returns 30, and with nothing left count stays -1.
                    count = Math.min(length, byteBuffer.remaining());
                    byteBuffer.get(bytes, offset, count);
                }
                return count;
            case 1:
                return ((DataBuffer) source).read(bytes, offset, length);
            default:
                SourceReader reader = (SourceReader) source;
                if (reader.closed) {
                    throw new IOException("closed");
                } else {
                    long start = offset;
                    // Checks the offset and length against the array size before any refill is
                    // attempted.
                    AdUtils.checkOffsetAndCount(bytes.length, start, length);
                    if (reader.buffer.size == 0) {
                        if (reader.source.read(reader.buffer, 8192L) == -1) {
                            return -1;
                        }
                    }
                    return reader.buffer.read(bytes, (int) start, length);
                }
        }
    }

    public final int available() throws IOException {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((ByteBuffer) source).remaining();
            case 1:
                // Size is a long, so it is capped at Integer.MAX_VALUE before the narrowing cast.
                return (int) Math.min(((DataBuffer) source).size, Integer.MAX_VALUE);
            default:
                SourceReader reader = (SourceReader) source;
                if (reader.closed) {
                    throw new IOException("closed");
                } else {
                    return (int) Math.min(reader.buffer.size, Integer.MAX_VALUE);
                }
        }
    }

    public final void close() throws IOException {
        int kind = this.kind;
        Object source = this.source;
        // A DataBuffer needs no closing, kind 2 closes its SourceReader, and every other kind
        // falls back to InputStream.close.
        switch (kind) {
            case 1:
                break;
            case 2:
                ((SourceReader) source).close();
                break;
            default:
                super.close();
                break;
        }
    }

    public final String toString() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 1:
                return ((DataBuffer) source) + ".inputStream()";
            case 2:
                return ((SourceReader) source) + ".inputStream()";
            default:
                return super.toString();
        }
    }
}
