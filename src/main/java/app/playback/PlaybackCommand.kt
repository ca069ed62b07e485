// A playback request the host activity hands to the screen on top (BaseFragment.onPlaybackCommand).
package app.playback

open class PlaybackCommand
