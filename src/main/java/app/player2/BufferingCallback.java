/*
 * Forwards buffering progress to a MultiPlayer by storing the percent, recording a status and
 * refreshing its stats.
 */
package app.player2;

public final class BufferingCallback implements BufferingListener {
    public final Object target;

    /**
     * The target is later cast to MultiPlayer, so it must be one.
     */
    public BufferingCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onBufferingUpdate(int index, int percent) {
        MultiPlayer target = (MultiPlayer) this.target;
        target.bufferingPercent = percent;
        target.setPlayerStatus("bufferingUpdate");
        target.updateStats();
        // The player's own listener is optional and is notified only after the player's state is
        // updated.
        if (target.bufferingListener != null) {
            target.bufferingListener.onBufferingUpdate(index, percent);
        }
    }
}
