/*
 * Callback contract for in-stream ad rolls: per-roll load, start, playing, skip, completion and
 * error events, plus player failure, reset and an all-ads-completed signal.
 */
package ads.instream;

import ads.session.AdInfo;
import app.ads.timing.ScheduleInfo;
import app.layout.filter.PlayerError;

public interface AdEventListener {
    void onAllAdCompleted(AllAdCompletedState s);
    void onFailure(PlayerError error);
    void onReset();
    void onRollCompleted(BaseState s);
    void onRollError(BaseState s, int error, String message);
    void onRollLoaded(BaseState s, ScheduleInfo time);
    void onRollPlaying(BaseState s);
    void onRollSkipped(BaseState s);
    void onRollStarted(AdInfo adInfo);
}
