/*
 * Two-argument callback whose actionId, fixed at construction, decides how the pair is read: 0
 * turns a resume position into a pill message, 1 shows a given message, 2 updates the bottom
 * progress panel and play-time tracking, and any other id treats the pair as video width and
 * height. Every branch returns Unit. Arguments are cast without checks, so a pair of the wrong
 * boxed types throws ClassCastException.
 */
package app.vod;

import android.view.View;

import app.player.AdPlayerMode;
import app.player.BottomPanelHelper;
import app.player.ChannelBackStateHolder;
import app.player.LockPlayerMode;
import app.player.MovieContent;
import app.ads.AdUtils;
import app.ui.widget.PillButtonController;

import kotlin.Unit;
import callback.PairCallback;
import text.StringBuilders;

public final class VodFragmentBiAction implements PairCallback {

    public final int actionId;

    public final VodFragment fragment;

    public VodFragmentBiAction(VodFragment vodFragment, int i) {
        this.actionId = i;
        this.fragment = vodFragment;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        Unit result = Unit.INSTANCE;
        int actionId = this.actionId;
        VodFragment vodFragment = this.fragment;
        switch (actionId) {
            case 0:
                long elapsedRealtime = ((Long)p1).longValue();
                long totalDuration = ((Long)p2).longValue();
                String formattedTime;
                // A non-positive total duration skips formatting and shows 00:00, whatever the
                // elapsed value is.
                if (totalDuration <= 0L) {
                    formattedTime = "00:00";
                } else {
                    // Example: an elapsed 3,725,000 ms gives totalSeconds 3725, hours 1, minutes
                    // 62 % 60 = 2 and seconds 5.
                    long totalSeconds = elapsedRealtime / 1000;
                    long hours = (totalSeconds / 3600);
                    long minutes = totalSeconds / 60 % 60;
                    long seconds = totalSeconds % 60;

                    String hourStr = AdUtils.padTwoDigits(hours);
                    String minuteStr = AdUtils.padTwoDigits(minutes);
                    String secondStr = AdUtils.padTwoDigits(seconds);

                    // Hours are shown only for content longer than an hour.
                    if (totalDuration > 3600000L) {
                        formattedTime = hourStr + ":" + minuteStr + ":" + secondStr;
                    } else {
                        // Only the total duration picks the format: with a total of 4,000,000 ms
                        // all three parts are joined, and with a total of 3,000,000 ms an elapsed
                        // 125,000 ms gives just the minute part 2 and the second part 5.
                        formattedTime = minuteStr + ":" + secondStr;
                    }
                }
                PillButtonController.show(vodFragment.pillButtonController, StringBuilders.concat("上次觀看至 ", formattedTime), 3000L, null, 0, null, false, null, 252);

                return result;
            case 1:
                String adUtilsMessage = (String)p1;
                boolean z = (Boolean)p2;
                // Case 1 differs from the resume message only in that the flag swaps the 3000 ms
                // value for 0.
                if (z) {
                    PillButtonController.show(vodFragment.pillButtonController, adUtilsMessage, 0L, null, 0, null, false, null, 252);
                } else {
                    PillButtonController.show(vodFragment.pillButtonController, adUtilsMessage, 3000L, null, 0, null, false, null, 252);
                }
                return result;
            case 2:
                long currentPosition = ((Long)p1).longValue();
                long duration = ((Long)p2).longValue();
                BottomPanelHelper  bottomPanelHelper = vodFragment.bottomPanelHelper;
                ChannelBackStateHolder ChannelBackStateHolder = bottomPanelHelper.contentType;
                // Ad and lock modes always hide the progress bar and clear the remaining, info and
                // subtitle texts, while other content types update the bar.
                if(!(ChannelBackStateHolder instanceof AdPlayerMode) && !(ChannelBackStateHolder instanceof LockPlayerMode)) {
                    if(ChannelBackStateHolder instanceof MovieContent){
                        bottomPanelHelper.binding.progressBar.setVisibility(View.VISIBLE);
                    }
                    // A position past the duration is treated like ad and lock modes and hides the
                    // bar the same way.
                    if(duration<currentPosition) {
                        bottomPanelHelper.binding.progressBar.setVisibility(View.GONE);
                        bottomPanelHelper.binding.remainingView.setText("");
                        bottomPanelHelper.binding.infoView.setText("");
                        bottomPanelHelper.binding.subtitleView.setText("");
                    }else {

                        bottomPanelHelper.binding.progressBar.setMax((int) duration);
                        // While the tracking flag is set, the bar's progress is left alone, though
                        // its maximum still follows the duration.
                        if (!bottomPanelHelper.tracking) {
                            bottomPanelHelper.binding.progressBar.setProgress((int) currentPosition);
                        }
                    }
                }else{
                    bottomPanelHelper.binding.progressBar.setVisibility(View.GONE);
                    bottomPanelHelper.binding.remainingView.setText("");
                    bottomPanelHelper.binding.infoView.setText("");
                    bottomPanelHelper.binding.subtitleView.setText("");
                }
                try {
                    // Play time is counted as position divided by speed: a position of 60,000 ms
                    // at speed 2.0 records 30,000. If reading the speed throws, the raw position
                    // is tracked instead.
                    vodFragment.playTimeCounter.track((long) (currentPosition / vodFragment.getPlayerView().getPlayerSpeed().speed));
                } catch (Exception e) {
                    vodFragment.playTimeCounter.track(currentPosition);
                }
                return result;
            default:
                // Any id other than 0, 1 and 2 lands here.
                int width = ((Integer)p1).intValue();
                int height = ((Integer)p2).intValue();
                vodFragment.onVideoSizeChange2(width, height);
                return result;
        }
    }
}
