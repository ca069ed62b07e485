package com.bumptech.glide;

import cache.ModelCache;

/** The model cache a TimeoutUrlLoader shares, so equal URL models resolve to one instance. */
public final class UrlModelCache {
    public final ModelCache cache;

    public UrlModelCache(long size) {
        cache = new ModelCache(size);
    }
}
