package com.normedex.tyt.mobile

import android.content.Context
import app.base.ContextAwareTask
import cache.AppDiskCacheFactory
import cache.SizedMemoryCache
import com.bumptech.glide.GlideBuilder
import com.normedex.lib.utils.Log

/**
 * The same byte budget, 80 * 1024 * 1024 = 83,886,080, is handed to both SizedMemoryCache and
 * AppDiskCacheFactory.
 */
class GlideAppModule : ContextAwareTask() {

    private val TAG = GlideAppModule::class.java.simpleName

    // 80 MiB
    private val maxCacheImageSize = 80L * 1024 * 1024


    override fun prepareContext(context: Context, builder: GlideBuilder) {
        val imgFileCacheSize = maxCacheImageSize

        Log.info(TAG, "imageCacheSizeBytes = $imgFileCacheSize")
        builder.f = SizedMemoryCache(imgFileCacheSize)

        builder.i = AppDiskCacheFactory(context, "glide_cache", imgFileCacheSize)
    }
}
