/*
 * Sets up Glide's image caches when prepareContext is called with a context and a GlideBuilder.
 * The in-memory cache gets a size computed for the device, and the on-disk cache gets a fixed byte
 * cap, which is logged before use.
 */
package com.normedex.tyt.mobile

import android.content.Context
import app.base.ContextAwareTask
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory as AppDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache as SizedMemoryCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.GlideBuilder
import com.normedex.lib.utils.Log

/**
 * The byte budget 80 * 1024 * 1024 = 83,886,080 is handed to AppDiskCacheFactory; SizedMemoryCache
 * is sized by MemorySizeCalculator for the device.
 */
class GlideAppModule : ContextAwareTask() {

    private val TAG = GlideAppModule::class.java.simpleName

    // 80 MiB
    private val maxCacheImageSize = 80L * 1024 * 1024


    override fun prepareContext(context: Context, builder: GlideBuilder) {
        val imgFileCacheSize = maxCacheImageSize

        Log.info(TAG, "imageCacheSizeBytes = $imgFileCacheSize")
        // LruResourceCache drops the least recently used resources once it reaches the size from
        // MemorySizeCalculator; that size is an Int and is widened to Long here.
        builder.setMemoryCache(SizedMemoryCache(MemorySizeCalculator.Builder(context).build().memoryCacheSize.toLong()))

        builder.setDiskCache(AppDiskCacheFactory(context, "glide_cache", imgFileCacheSize))
    }
}
