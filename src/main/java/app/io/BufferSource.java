package app.io;

/** What a BufferInputStream reads from: a DataBuffer or a SourceReader. */
public interface BufferSource {
}
