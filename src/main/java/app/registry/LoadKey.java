/*
 * An immutable triple of data class, resource class and ResourceTranscoder, all set in the
 * constructor. Without equals or hashCode overrides, two keys built from the same parts are
 * distinct objects by identity.
 */
package app.registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class LoadKey {

    @NonNull
    public final Class dataClass;

    @NonNull
    public final Class resourceClass;

    @NonNull
    public final ResourceTranscoder transcoder;

    public LoadKey(@NonNull Class dataClass, @NonNull Class resourceClass, @NonNull ResourceTranscoder transcoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcoder = transcoder;
    }
}
