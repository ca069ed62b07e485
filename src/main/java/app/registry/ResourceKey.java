/*
 * An immutable pair of a data class and its ResourceDecoder; with no equals override, instances
 * compare by identity.
 */
package app.registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

public final class ResourceKey {

    @NonNull
    public final ResourceDecoder decoder;

    @NonNull
    public final Class dataClass;

    public ResourceKey(@NonNull Class dataClass, @NonNull ResourceDecoder decoder) {
        this.dataClass = dataClass;
        this.decoder = decoder;
    }
}
