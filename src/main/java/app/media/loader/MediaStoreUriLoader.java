/*
 * A Glide model loader for media content URIs on Android 10 (API 29) and later. It claims those
 * URIs and hands each load to a MediaStoreFetcher, passing it a File-based delegate loader, a
 * Uri-based delegate loader, the requested width and height, the options and the target data
 * class.
 */
package app.media.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.Options;

import signature.ObjectKey;

import annotations.CommonUtils;

public final class MediaStoreUriLoader implements ModelLoader {

    public final Context context;

    public final ModelLoader fileLoader;

    public final ModelLoader uriLoader;

    public final Class dataClass;

    public MediaStoreUriLoader(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Class cls) {
        // Keeps the application context rather than the caller's context, so the loader does not
        // hold on to an Activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = cls;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // On older versions, or for other URIs, it returns false and leaves the URI to the other
        // registered loaders.
        return Build.VERSION.SDK_INT >= 29 && CommonUtils.isMediaContentUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        Uri uri = (Uri) obj;
        // Each load is keyed by the URI itself.
        return new LoadData(new ObjectKey(uri), new MediaStoreFetcher(this.context, this.fileLoader, this.uriLoader, uri, i, i2, options, this.dataClass));
    }
}
