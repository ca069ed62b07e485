package app.epg.ui;

import android.widget.ImageView;

import channel.ChannelFragment;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;

/**
 * Plays the lineup stored in the tag of a clicked logo image.
 */
public final class LoadLogoContinuation extends u3.i_2 implements A3.c_2 {
    public final ImageView view;
    public final ChannelLineupFragment fragment;

    public LoadLogoContinuation(ImageView view, ChannelLineupFragment fragment, s3.e_2 continuation) {
        super(2, continuation);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final s3.e_2 create(Object value, s3.e_2 continuation) {
        return new LoadLogoContinuation(view, fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadLogoContinuation) create((Q4.C_2) scope, (s3.e_2) continuation)).invokeSuspend(q3.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        t3.a suspended = t3.a.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Only an EpgLineupDTO tag is played. A missing tag or one of another type ends the block
        // with no effect.
        Object tagValue = this.view.getTag();
        EpgLineupDTO tag = tagValue instanceof EpgLineupDTO ? (EpgLineupDTO) tagValue : null;
        q3.v_2 unit = q3.v_2.a;
        if (tag == null) {
            return unit;
        } else {
            // Without a parent ChannelFragment, the click is dropped.
            ChannelFragment channelFragment = this.fragment.getParentChannelFragment();
            if (channelFragment != null) {
                channelFragment.playLineup(tag);
            }

            return unit;
        }
    }
}
