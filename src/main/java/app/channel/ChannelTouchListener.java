/*
 * Touch listener that restarts the channel player's sleep timer on every touch. It returns true,
 * which consumes the event, so the view's own onTouchEvent does not receive it.
 */
package app.channel;

import android.view.MotionEvent;
import android.view.View;

public final class ChannelTouchListener implements View.OnTouchListener {
    public final ChannelFragment fragment;

    public ChannelTouchListener(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int staticFlag = ChannelFragment.STATIC_FLAG;
        this.fragment.getChannelPlayer().sleepTimer.reset();
        return true;
    }
}
