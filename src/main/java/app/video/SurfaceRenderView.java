package app.video;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import v2.PlayerListenerBridge;

/**
 * The render view of IjkVideoView: a SurfaceView sized to the video by VideoLayoutMeasurer, whose
 * surface events go to the SurfaceEventHandlers added to it.
 */
public final class SurfaceRenderView extends SurfaceView implements RenderTarget {
    public final VideoLayoutMeasurer measurer;
    public final SurfaceCallbacks surfaceCallbacks;

    public SurfaceRenderView(Context context) {
        super(context);
        measurer = new VideoLayoutMeasurer(this);
        surfaceCallbacks = new SurfaceCallbacks(this);
        getHolder().addCallback(surfaceCallbacks);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Once a surface exists, playback waits for it to take the video's size.
     */
    @Override
    public boolean isReady() {
        return surfaceCallbacks.surfaceHolder != null;
    }

    @Override
    public void setVideoSize(int width, int height) {
        if (width > 0 && height > 0) {
            measurer.videoWidth = width;
            measurer.videoHeight = height;
            getHolder().setFixedSize(width, height);
            requestLayout();
        }
    }

    @Override
    public void setSize(int sarNum, int sarDen) {
        if (sarNum > 0 && sarDen > 0) {
            measurer.videoSarNum = sarNum;
            measurer.videoSarDen = sarDen;
            requestLayout();
        }
    }

    /**
     * A SurfaceView cannot turn its content, so the rotation is not applied.
     */
    @Override
    public void setVideoRotation(int degree) {
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        measurer.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measurer.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measurer.measuredWidth, measurer.measuredHeight);
    }

    /**
     * A surface that already exists is reported to the new handler at once.
     */
    @Override
    public void addCallback(SurfaceEventHandler holderCallback) {
        surfaceCallbacks.callbacks.put(holderCallback, holderCallback);
        if (surfaceCallbacks.surfaceHolder != null) {
            PlayerListenerBridge surface = new PlayerListenerBridge(this, surfaceCallbacks.surfaceHolder);
            holderCallback.onSurfaceCreated(surface);
            if (surfaceCallbacks.sizeChanged) {
                holderCallback.onSurfaceChanged(surface, surfaceCallbacks.width, surfaceCallbacks.height);
            }
        }
    }

    @Override
    public void removeCallback(SurfaceEventHandler holderCallback) {
        surfaceCallbacks.callbacks.remove(holderCallback);
    }
}
