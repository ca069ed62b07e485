/*
 * Render view contract: PlayerEventListener pushes video size and rotation into it, and
 * SurfaceEventHandler compares event holders against it and checks isReady.
 */
package app.video;

import android.view.View;

public interface RenderTarget {

    void addCallback(SurfaceEventHandler holderCallback);

    View getView();

    boolean isReady();

    void setAspectRatio(int aspectRatio);

    void setSize(int width, int height);

    void setVideoRotation(int degree);

    void setVideoSize(int width, int height);

    void removeCallback(SurfaceEventHandler holderCallback);
}
