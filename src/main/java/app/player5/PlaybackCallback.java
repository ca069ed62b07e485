/*
 * Two-argument callback that starts playback on a channel player view. invoke launches a coroutine
 * in the view's scope that plays its first argument, taken as a String, from the stored start
 * position. It ignores the second argument and returns before playback runs.
 */
package app.player5;

import kotlin.Unit;
import launcher.CoroutineLauncher;
import kotlin.jvm.functions.Function2;

public final class PlaybackCallback implements Function2 {
    public final ChannelPlayerView player;
    public final long startPosition;

    public PlaybackCallback(ChannelPlayerView channelPlayerView, long j) {
        this.player = channelPlayerView;
        this.startPosition = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long j = this.startPosition;
        ChannelPlayerView channelPlayerView = this.player;
        CoroutineLauncher.launch(channelPlayerView.viewScope, null, null, (scope, continuation) -> PlayVideoCoroutineKt.playVideoCoroutine(channelPlayerView, (String) obj, j, continuation), 3);
        return Unit.INSTANCE;
    }
}
