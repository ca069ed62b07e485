package app.io;

import java.io.IOException;

/** Reads a Source through its own DataBuffer, which is refilled as it runs empty. */
public final class SourceReader implements BufferSource {
    public final Source source;
    public final DataBuffer buffer = new DataBuffer();
    public boolean closed;

    public SourceReader(Source source) {
        this.source = source;
    }

    public void close() throws IOException {
        if (!closed) {
            closed = true;
            source.close();
            buffer.size = 0;
        }
    }
}
