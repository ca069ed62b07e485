package app.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.widget.RelativeLayout;

import java.io.IOException;

import app.player2.BufferingListener;
import app.player2.ErrorListener;
import app.player2.InfoListener;
import app.player2.PlayerControl;
import app.player2.PreparedListener;
import app.player2.ProgressListener;
import app.player2.SeekListener;
import app.player2.VideoSizeListener;

/**
 * Base of the decoder views MultiPlayer switches between: one playback API over each decoder, with
 * the decoder's name and version.
 */
public abstract class BasePlayer extends RelativeLayout implements PlayerControl {
    public String playerName = "";
    public String version = "";

    public BasePlayer(Context context) {
        super(context);
    }

    public String getDecoderName() {
        return playerName;
    }

    public String getDecoderVersion() {
        return version;
    }

    /**
     * The User-Agent sent with the video's requests: the platform's HTTP agent.
     */
    public String getUserAgent() {
        return System.getProperty("http.agent");
    }

    /**
     * The referer sent with the video's requests: this app.
     */
    public String getReferer() {
        return "android-app://" + getContext().getPackageName();
    }

    /**
     * The decoder views open their source when given a path, so there is nothing to reset or
     * prepare here.
     */
    @Override
    public void reset() {
    }

    @Override
    public void prepare() {
    }

    public abstract BasePlayer getPlayer();

    public abstract Bitmap getCaptureImage();

    public abstract int getDecoder();

    public abstract String getVideoPath();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract float getFpsDecode();

    public abstract float getFpsOutput();

    public abstract float getSpeed();

    public abstract void setSpeed(float speed);

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract void showVideoView();

    public abstract void refreshDebugInfo();

    public abstract void setAspectRatio(int aspectRatio);

    public abstract void setDebugMode(boolean debug);

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void setLogEnabled(boolean enable);

    public abstract void setPlayerFocusable(boolean focusable);

    public abstract void setScreenOnWhilePlaying(boolean screenOn);

    public abstract void setVideoPath(String path) throws IOException;

    public abstract void setVideoURI(Uri uri) throws IOException;

    public abstract void setOnPreparedListener(PreparedListener listener);

    public abstract void setOnCompletionListener(ProgressListener listener);

    public abstract void setOnBufferingUpdateListener(BufferingListener listener);

    public abstract void setOnSeekCompleteListener(SeekListener listener);

    public abstract void setOnVideoSizeChangedListener(VideoSizeListener listener);

    public abstract void setOnErrorListener(InfoListener listener);

    public abstract void setOnInfoListener(ErrorListener listener);
}
