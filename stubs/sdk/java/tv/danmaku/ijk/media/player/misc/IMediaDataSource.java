// Stand-in for ijkplayer: a media source the app supplies instead of a URL. The stand-in plays
// nothing, so it reads nothing from it.
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

public interface IMediaDataSource {
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}
