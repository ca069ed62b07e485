package model;

import java.util.ArrayDeque;

/** The lookup key of a model in a ModelCache; keys are pooled in POOL and reused by create. */
public final class CacheKey {
    public static final ArrayDeque POOL = new ArrayDeque(0);

    public Object model;

    public static CacheKey create(Object model) {
        CacheKey key;
        synchronized (POOL) {
            key = (CacheKey) POOL.poll();
        }
        if (key == null) {
            key = new CacheKey();
        }
        key.model = model;
        return key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && model.equals(((CacheKey) other).model);
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }
}
