// Stand-in for ijkplayer: a media source the app supplies instead of a URL. The stand-in plays
// nothing, so it reads nothing from it.
package tv.danmaku.ijk.media.player.misc;

public interface IMediaDataSource {
}
