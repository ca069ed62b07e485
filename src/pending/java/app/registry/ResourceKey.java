package app.registry;

import androidx.annotation.NonNull;

import app.load.ChannelAdEventListener;

/**
 * Pairs a data class with its decoder; it compares by identity.
 */
public final class ResourceKey {

    @NonNull
    public final ChannelAdEventListener decoder;

    @NonNull
    public final Class dataClass;

    public ResourceKey(@NonNull Class dataClass, @NonNull ChannelAdEventListener decoder) {
        this.dataClass = dataClass;
        this.decoder = decoder;
    }
}
