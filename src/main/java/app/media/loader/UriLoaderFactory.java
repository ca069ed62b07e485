/*
 * Builds a MediaStoreUriLoader for one fixed data class. Its File and Uri delegate loaders come
 * from Glide's multi-model factory, so those loads use whatever loaders are registered for the
 * same output type.
 */
package app.media.loader;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public abstract class UriLoaderFactory implements ModelLoaderFactory {

    public final Context context;

    public final Class dataClass;

    public UriLoaderFactory(Context context, Class cls) {
        this.context = context;
        this.dataClass = cls;
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return new MediaStoreUriLoader(this.context, multiFactory.build(File.class, this.dataClass), multiFactory.build(Uri.class, this.dataClass), this.dataClass);
    }
}
