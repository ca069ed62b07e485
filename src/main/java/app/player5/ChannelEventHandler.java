/*
 * Turns single-argument callbacks from the channel player's parts into actions on one
 * ChannelPlayerView, with mode, fixed at construction, choosing how the argument is cast and what
 * is done with it. Each mode either calls a method on the view or forwards the argument to a
 * listener field that the view may leave null, and every path returns Unit.INSTANCE.
 */
package app.player5;

import callback.AdCallback;
import app.ads2.Ad2;
import app.reflect.JavaTypeUtils;
import app.tv.util.TransitionPair;
import app.tv.util.TransitionType;

import kotlin.Unit;

import com.normedex.lib.utils.Log;

public final class ChannelEventHandler implements AdCallback {

    @Override
    public final Object invoke(Object p1) {
        Unit unit;
        ChannelPlayerView it;
        
        int indexToModify = this.mode;

        it = this.owner;
        switch (indexToModify) {
            case 0:
                // Any value other than the two TransitionPair constants, null included, leaves the
                // channel unchanged.
                TransitionType type = (TransitionType) p1;

                if (JavaTypeUtils.equalsNullSafe(type, TransitionPair.TRANSITION_FIRST)) {
                    it.switchToPreviousChannel();
                } else if (JavaTypeUtils.equalsNullSafe(type, TransitionPair.TRANSITION_SECOND)) {
                    it.switchToNextChannel();
                }

                unit = Unit.INSTANCE;
                return unit;

            case 1:
                Ad2 ad2 = (Ad2) p1;
                AdCallback adCallback = it.onLogoClickListener;
                if (adCallback != null) {
                    adCallback.invoke(ad2);
                }
                unit = Unit.INSTANCE;
                return unit;

            case 2:
                ChannelPlayerView.onLoadingChanged(it, (Boolean) p1);
                unit = Unit.INSTANCE;
                return unit;

            case 3:
                ChannelPlayerView.onElapsedTimeChanged(it, (Long) p1);
                unit = Unit.INSTANCE;
                return unit;

            case 4:
                // p1 must be a non-null Integer here and in the default branch, since unboxing
                // null throws NullPointerException.
                int num = (Integer) p1;
                Log.info("ChannelPlayerView", "onUserInputChannelNumber append number : " + num);
                AdCallback adCallback2 = it.onUserInputChannelNumberListener;
                if (adCallback2 != null) {
                    adCallback2.invoke(num);
                }
                unit = Unit.INSTANCE;
                return unit;

            // Every mode above 4, or below 0, lands here and switches straight to the channel id
            // carried in p1.
            default:
                num = (Integer) p1;
                Log.error("ChannelPlayerView", "onUserInputChannelNumber change channel number : " + num);
                it.changeChannelById(num);
                unit = Unit.INSTANCE;
                return unit;
           
        }


    }

    public final ChannelPlayerView owner;
    /**
     * Selects the branch taken in invoke, and the same mode value always takes the same branch.
     */
    public final int mode;

    public ChannelEventHandler(ChannelPlayerView channelPlayerView, int mode) {
        this.mode = mode;
        this.owner = channelPlayerView;
    }
}
