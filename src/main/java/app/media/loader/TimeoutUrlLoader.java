/*
 * A Glide loader that turns a GlideUrl into an HttpUrlFetcher, with the timeout taken from the
 * load options and defaulting to 2500 ms. When a model cache is present, equal URLs are
 * deduplicated: the first instance seen is stored, and later equal models are swapped for it
 * before fetching.
 */
package app.media.loader;

import cache.ModelCache;

import com.bumptech.glide.UrlModelCache;
import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

import model.CacheKey;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

public final class TimeoutUrlLoader implements ModelLoader {
    /**
     * A memory-only option, so it affects loading but is not part of the disk cache key.
     */
    public static final Option TIMEOUT_MILLIS;

    public final UrlModelCache modelCache;

    public TimeoutUrlLoader(UrlModelCache modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object obj) {
        GlideUrl model = (GlideUrl) obj;
        // Accepts every GlideUrl.
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        GlideUrl model = (GlideUrl) obj;
        GlideUrl urlModel;
        UrlModelCache urlModelCache = this.modelCache;
        if (urlModelCache != null) {
            // This pooled key is used only for the lookup. It goes back to the pool straight
            // afterwards, so it must not be stored.
            CacheKey cacheKey = CacheKey.create(model);
            Object cached = ((ModelCache) urlModelCache.cache).get(cacheKey);
            // Return the lookup key to the shared pool once it has been used.
            ArrayDeque pool = CacheKey.POOL;
            // The pool is shared across threads, so both taking and returning keys are
            // synchronized on it.
            synchronized (pool) {
                pool.offer(cacheKey);
            }
            GlideUrl cachedModel = (GlideUrl) cached;
            if (cachedModel == null) {
                // A new key is created for storing, because the lookup key was just returned to
                // the pool and may be reused.
                CacheKey newKey = CacheKey.create(model);
                ((ModelCache) urlModelCache.cache).put(newKey, model);
                urlModel = model;
            } else {
                urlModel = cachedModel;
            }
        } else {
            urlModel = model;
        }
        // options.get falls back to the option's 2500 default when the option is unset, so the
        // unboxing never sees null.
        return new LoadData(urlModel, new HttpUrlFetcher(urlModel, ((Integer) options.get(TIMEOUT_MILLIS)).intValue()));
    }

    static {
        // Reuses Glide's own HTTP timeout key, so code that sets that option also controls this
        // loader.
        TIMEOUT_MILLIS = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    }
}
