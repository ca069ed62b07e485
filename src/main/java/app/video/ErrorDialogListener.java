/*
 * Button handler of the error dialog built in PlayerEventListener.onError; a click forwards a
 * completion event to the AdPlayEvent in the view's field o.
 */
package app.video;

import android.content.DialogInterface;

import player.texture.AdPlayEvent;

public final class ErrorDialogListener implements DialogInterface.OnClickListener {

    public final PlayerEventListener listener;

    public ErrorDialogListener(PlayerEventListener playerEventListener) {
        this.listener = playerEventListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Unlike PlayerEventListener.onCompletion, c and d are left unchanged here; nothing
        // happens if o is null.
        AdPlayEvent completionListener = this.listener.videoView.o;
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }
}
