/*
 * Fans Android SurfaceHolder lifecycle events out to every registered SurfaceEventHandler. Each
 * created or changed event wraps the owning SurfaceRenderView and the current holder in a new
 * PlayerListenerBridge, which handlers receive as a RenderSurface. surfaceDestroyed performs the
 * handlers' teardown inline instead of calling a handler method. The class also keeps the latest
 * holder and size: created stores the holder with size zero, changed records the size, destroyed
 * clears both.
 */
package app.video;

import android.view.SurfaceHolder;

import com.normedex.lib.utils.Log;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

import v2.PlayerListenerBridge;

import player.texture.VideoPlayerInterface;

public final class SurfaceCallbacks implements android.view.SurfaceHolder.Callback {

    /**
     * Handlers are the keys of this raw map; its concurrent iterators let registrations change
     * during an event without ConcurrentModificationException.
     */
    public final ConcurrentHashMap callbacks = new ConcurrentHashMap();

    public SurfaceHolder surfaceHolder;

    /**
     * True only after surfaceChanged, so width and height hold a real size only while it is set.
     */
    public boolean sizeChanged;

    public int width;

    public int height;

    /**
     * The owner is held weakly, so these callbacks do not keep the render view reachable.
     */
    public final WeakReference ownerRef;

    public SurfaceCallbacks(SurfaceRenderView surfaceOwner) {
        this.ownerRef = new WeakReference(surfaceOwner);
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder holder, int format, int newWidth, int newHeight) {
        this.surfaceHolder = holder;
        this.sizeChanged = true;
        this.width = newWidth;
        this.height = newHeight;
        // Every handler receives the same bridge instance for this event, carrying the new holder.
        PlayerListenerBridge renderSurface = new PlayerListenerBridge((SurfaceRenderView) this.ownerRef.get(), this.surfaceHolder);
        Iterator it = this.callbacks.keySet().iterator();
        while (it.hasNext()) {
            ((SurfaceEventHandler) it.next()).onSurfaceChanged(renderSurface, newWidth, newHeight);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        this.sizeChanged = false;
        this.width = 0;
        this.height = 0;
        PlayerListenerBridge renderSurface = new PlayerListenerBridge((SurfaceRenderView) this.ownerRef.get(), this.surfaceHolder);
        Iterator it = this.callbacks.keySet().iterator();
        while (it.hasNext()) {
            ((SurfaceEventHandler) it.next()).onSurfaceCreated(renderSurface);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder holder) {
        this.surfaceHolder = null;
        this.sizeChanged = false;
        this.width = 0;
        this.height = 0;
        SurfaceRenderView surfaceOwner = (SurfaceRenderView) this.ownerRef.get();
        Iterator it = this.callbacks.keySet().iterator();
        while (it.hasNext()) {
            // Surface-destroyed handling of each registered callback
            SurfaceEventHandler handler = (SurfaceEventHandler) it.next();
            Log.error("IjkVideoView", "onSurfaceDestroyed");
            IjkVideoView videoView = handler.videoView;
            // Only handlers whose view currently renders into this owner react; a handler bound to
            // another render view just logs.
            if (surfaceOwner != videoView.E) {
                Log.error("IjkVideoView", "onSurfaceDestroyed: unmatched render callback\n");
            } else {
                // Marking the surface released makes that handler's next onSurfaceCreated call e()
                // instead of reattaching; e is cleared and the player's display detached so
                // nothing draws to the dead surface.
                handler.surfaceReleased = true;
                videoView.e = null;
                VideoPlayerInterface mediaPlayer = videoView.f;
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(null);
                }
            }
        }
    }
}
