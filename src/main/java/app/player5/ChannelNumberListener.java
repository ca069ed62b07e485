/*
 * Two-argument callback that relays a video size change to the owner's onVideoSizeChangeListener,
 * when one is set, and returns Unit.INSTANCE. Both branches of the switch run the same steps, so
 * every mode value gives the same result.
 */
package app.player5;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ChannelNumberListener implements Function2 {

    @Override
    public final Object invoke(Object videoWidth, Object videoHeight) {
        Unit unit = Unit.INSTANCE;
        int modeSwitch = this.mode;
        ChannelPlayerView channelPlayerView = this.owner;
        switch (modeSwitch) {
            case 0:
                // Both arguments must be non-null Integers, since a null throws
                // NullPointerException on unboxing. They reach the listener in the same width,
                // height order.
                int psWidth = (Integer) videoWidth;
                int psHeight = (Integer) videoHeight;
                Function2 onVideoSizeChangeListener = channelPlayerView.onVideoSizeChangeListener;
                if (onVideoSizeChangeListener != null) {
                    onVideoSizeChangeListener.invoke(psWidth, psHeight);
                }
                return unit;
            default:
                psWidth = (Integer) videoWidth;
                psHeight = (Integer) videoHeight;
                onVideoSizeChangeListener = channelPlayerView.onVideoSizeChangeListener;
                if (onVideoSizeChangeListener != null) {
                    onVideoSizeChangeListener.invoke(psWidth, psHeight);
                }
                return unit;

        }

    }

    public final ChannelPlayerView owner;
    public final int mode;

    public ChannelNumberListener(ChannelPlayerView channelPlayerView, int mode) {
        this.mode = mode;
        this.owner = channelPlayerView;
    }
}
