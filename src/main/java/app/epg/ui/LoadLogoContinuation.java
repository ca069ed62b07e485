/*
 * Coroutine that plays the lineup attached as a tag to a clicked logo image. invokeSuspend reads
 * the view's tag and, only when it is an EpgLineupDTO, asks the fragment's parent ChannelFragment
 * to play it. It never suspends, so it finishes in a single step. create rebuilds the block with
 * the same view and fragment for a new continuation, and invoke starts that copy.
 */
package app.epg.ui;

import android.widget.ImageView;

import app.channel.ChannelFragment;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import kotlin.jvm.functions.Function2;

/**
 * Plays the lineup stored in the tag of a clicked logo image.
 */
public final class LoadLogoContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageView view;
    public final ChannelLineupFragment fragment;

    public LoadLogoContinuation(ImageView view, ChannelLineupFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new LoadLogoContinuation(view, fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadLogoContinuation) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume before the view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        Object tagValue = this.view.getTag();
        // A missing tag, or one of another type, gives null and the block ends without playing
        // anything.
        EpgLineupDTO tag = tagValue instanceof EpgLineupDTO ? (EpgLineupDTO) tagValue : null;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (tag == null) {
            return unit;
        } else {
            // With no parent ChannelFragment the click is ignored.
            ChannelFragment channelFragment = this.fragment.getParentChannelFragment();
            if (channelFragment != null) {
                channelFragment.playChannel(tag);
            }

            return unit;
        }
    }
}
