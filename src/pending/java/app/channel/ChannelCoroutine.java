package app.channel;

import app.util.CommonUtils;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;

/**
 * Reloads channel info for the current lineup. If there is no lineup, it returns at once without
 * loading.
 */
public final class ChannelCoroutine extends u3.i_2 implements A3.c_2 {
    public final ChannelFragment fragment;

    public ChannelCoroutine(ChannelFragment channelFragment, s3.e_2 continuation) {
        super(2, continuation);
        this.fragment = channelFragment;
    }

    @Override
    public final s3.e_2 create(Object value, s3.e_2 continuation) {
        return new ChannelCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call goes through create, so a new instance runs every time rather than resuming an
        // old one.
        return ((ChannelCoroutine) create((Q4.C_2) scope, (s3.e_2) continuation)).invokeSuspend(q3.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        t3.a suspended = t3.a.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the fragment is touched.
        CommonUtils.throwIfFailure(result);
        ChannelFragment channelFragment = this.fragment;
        EpgLineupDTO lineup = channelFragment.currentLineup;
        q3.v_2 unit = q3.v_2.a;
        if (lineup == null) {
            return unit;
        }
        channelFragment.loadChannelInfo(lineup);
        return unit;
    }
}
