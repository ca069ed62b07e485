package app.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * A render view on a TextureView. It keeps what SurfaceTextureMediaPlayer reads to decide who
 * releases a SurfaceTexture: the view's texture, whether the view still owns it, and whether the
 * view is leaving or has left its window.
 */
public final class TextureRenderView extends TextureView implements TextureView.SurfaceTextureListener {
    public SurfaceTexture surfaceTexture;
    public boolean ownSurfaceTexture = true;
    public boolean willDetachFromWindow;
    public boolean didDetachFromWindow;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
    }

    /**
     * The TextureView releases the texture only while the view owns it.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceTexture = surface;
        return ownSurfaceTexture;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        willDetachFromWindow = true;
        super.onDetachedFromWindow();
        didDetachFromWindow = true;
    }
}
