package cache;

import com.bumptech.glide.util.LruCache;

import model.CacheKey;

/** An LRU cache of models by CacheKey; the key of an evicted entry goes back to the key pool. */
public class ModelCache extends LruCache {
    public ModelCache(long size) {
        super(size);
    }

    @Override
    protected void onItemEvicted(Object key, Object item) {
        synchronized (CacheKey.POOL) {
            CacheKey.POOL.offer(key);
        }
    }
}
