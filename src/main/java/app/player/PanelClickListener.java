/*
 * One click-listener class serves every button of the bottom panel. The `actionId` given at
 * construction selects which `BottomPanelHelper` callback runs. The callback field is read at
 * click time, so later reassignments take effect.
 */
package app.player;

import functions.Action2;

import android.view.View;

public final class PanelClickListener implements View.OnClickListener {
    public final int actionId;
    public final BottomPanelHelper panel;

    public PanelClickListener(BottomPanelHelper panel, int actionId) {
        this.actionId = actionId;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        // Mapping of ids: 0 more, 1 lock (feeds the fullscreen icon), 2 back, 3 play, 4 and 5
        // settings, 6 fullscreen, 7 episode, and anything else skip.
        switch (actionId) {
            case 0: { // onMoreClick
                Action2 moreClick = panel.onMoreClick;
                if (moreClick != null) {
                    moreClick.invoke();
                }
                break;
            }

            case 1: { // onLockClick
                Action2 lockClick = panel.onLockClick;
                // The callback's result must be a Boolean. True shows the exit-fullscreen icon; a
                // null callback or a false result shows the enter icon.
                panel.updateFullscreenIcon(lockClick != null && ((Boolean) lockClick.invoke()).booleanValue());
                break;
            }

            case 2: { // onBackClick
                Action2 backClick = panel.onBackClick;
                if (backClick != null) {
                    backClick.invoke();
                }
                break;
            }

            case 3: { // onPlayClick
                Action2 playClick = panel.onPlayClick;
                if (playClick != null) {
                    playClick.invoke();
                }
                break;
            }

            case 4: { // onSettingsClick
                Action2 settingsClick = panel.onSettingsClick;
                if (settingsClick != null) {
                    settingsClick.invoke();
                }
                break;
            }

            // Id 5 runs the same `onSettingsClick` callback as id 4.
            case 5: { // onSettingsClick
                Action2 settingsClick = panel.onSettingsClick;
                if (settingsClick != null) {
                    settingsClick.invoke();
                }
                break;
            }

            case 6: { // onFullscreenClick
                Action2 fullscreenClick = panel.onFullscreenClick;
                if (fullscreenClick != null) {
                    fullscreenClick.invoke();
                }
                break;
            }

            case 7: { // onEpisodeClick
                Action2 episodeClick = panel.onEpisodeClick;
                if (episodeClick != null) {
                    episodeClick.invoke();
                }
                break;
            }

            // Every id outside 0–7, for example 8 or -1, runs `onSkipClick`.
            default: { // onSkipClick
                Action2 skipClick = panel.onSkipClick;
                if (skipClick != null) {
                    skipClick.invoke();
                }
                break;
            }
        }
    }
}
