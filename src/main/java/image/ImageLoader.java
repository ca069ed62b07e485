/*
 * Turns the fields of one ImageRequest into a single Glide request chain and starts it into the
 * request's own view; clear cancels Glide's work on a view.
 */
package image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Loads an ImageRequest into its view with Glide, and clears a view that is being reused.
 */
public final class ImageLoader {

    public void load(ImageRequest request) {
        RequestBuilder<Drawable> builder = Glide.with(request.view).load(request.url);
        // A size of 0 leaves sizing to Glide; a size of 200 asks for a 200 by 200 image.
        if (request.size > 0) {
            builder = builder.override(request.size);
        }
        if (!request.useCache) {
            // Without the cache, both the disk and memory caches are skipped.
            builder = builder.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        }
        builder = request.animate ? builder.transition(DrawableTransitionOptions.withCrossFade()) : builder.dontAnimate();
        builder.into(request.view);
    }

    public void clear(ImageView view) {
        Glide.with(view).clear(view);
    }
}
