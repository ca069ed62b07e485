/*
 * Resume point for ChannelLineupFragment.updateFavoriteIcon. On resume it records the result, sets
 * the top bit of stateFlags, and calls updateFavoriteIcon again with null arguments and this
 * object as the continuation.
 */
package app.epg.ui;

import android.widget.ImageView;

/**
 * Suspension state of {@link ChannelLineupFragment#updateFavoriteIcon}.
 */
public final class LoadImageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ImageView imageView;
    public Object result;
    public final ChannelLineupFragment owner;
    public int stateFlags;

    public LoadImageContinuation(ChannelLineupFragment owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.updateFavoriteIcon(null, null, this);
    }
}
