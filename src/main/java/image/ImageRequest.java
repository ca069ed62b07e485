package image;

import android.widget.ImageView;

/**
 * One image to show in a view: the url, the size to load it at (0 keeps the view's size),
 * whether the caches may serve it and whether it fades in. Callers set the fields, then hand
 * build() or a copy to an ImageLoader.
 */
public final class ImageRequest {
    public final ImageView view;
    public final String url;
    public int size;
    public boolean useCache = true;
    public boolean animate = true;

    public ImageRequest(ImageView view, String url) {
        this.view = view;
        this.url = url;
    }

    public ImageRequest(ImageRequest other) {
        this(other.view, other.url);
        this.size = other.size;
        this.useCache = other.useCache;
        this.animate = other.animate;
    }

    /** A copy that later changes to this request do not reach. */
    public ImageRequest build() {
        return new ImageRequest(this);
    }
}
