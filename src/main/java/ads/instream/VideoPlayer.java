/*
 * Contract for a video player. The caller sets a URL and a debug flag, registers callbacks for the
 * prepared, completed, size change, position and error events, and obtains the player's View.
 */
package ads.instream;

import android.view.View;

import functions.Action2;
import callback.AdCallback;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface VideoPlayer {
    void setVideoURL(String url);

    void setDebugMode(boolean debugMode);

    void setOnPreparedListener(Action2 listener);

    void setOnCompletedListener(Action2 listener);

    void setOnVideoSizeChangeListener(Function2 listener);

    void setOnPositionChangeListener(AdCallback listener);

    void setOnErrorListener(Function3 listener);

    View getView();
}
