/*
 * Implements PlayerCallback while only holding its ChannelFragment, declaring no methods of its
 * own.
 */
package app.channel;

import app.player5.PlayerCallback;

public final class ChannelCallbackHolder implements PlayerCallback {
    public final ChannelFragment fragment;

    public ChannelCallbackHolder(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }
}
