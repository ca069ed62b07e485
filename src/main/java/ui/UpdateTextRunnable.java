package ui;

import app.player2.MultiPlayer;

/**
 * Posted to the UI thread to show a text. The index picks the target; 4 is the player's debug
 * text view.
 */
public final class UpdateTextRunnable implements Runnable {
    public final int index;
    public final Object owner;
    public final String text;

    public UpdateTextRunnable(int index, Object owner, String text) {
        this.index = index;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        if (index == 4) {
            MultiPlayer player = (MultiPlayer) owner;
            // The view is dropped on release, so a late post finds it null.
            if (player.debugTextView != null) {
                player.debugTextView.setText(text);
            }
        }
    }
}
