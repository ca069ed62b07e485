/*
 * Feeds a local file to the ijkplayer library as a media source, opened read-only with its length
 * read once; the player reads at any position through readAt and releases the file with close.
 */
package app.video;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public final class FileMediaDataSource implements IMediaDataSource {

    public RandomAccessFile randomAccessFile;

    public long fileLength;

    public FileMediaDataSource(File file) throws IOException {
        this.randomAccessFile = new RandomAccessFile(file, "r");
        // Length is fixed here, so getSize ignores any later change to the file.
        this.fileLength = this.randomAccessFile.length();
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // Seeking only when the pointer differs spares a call on sequential reads; a zero-size
        // read still moves the pointer.
        if (this.randomAccessFile.getFilePointer() != position) {
            this.randomAccessFile.seek(position);
        }
        if (size == 0) {
            return 0;
        }
        // May return fewer bytes than size, or -1 at end of file, as RandomAccessFile.read does.
        return this.randomAccessFile.read(buffer, offset, size);
    }

    @Override
    public long getSize() throws IOException {
        return this.fileLength;
    }

    @Override
    public void close() throws IOException {
        this.randomAccessFile.close();
    }
}
