/*
 * An immutable pairing of a Class with the AdErrorResult held as its factory, both set once in the
 * constructor.
 */
package app.registry;

import androidx.annotation.NonNull;

import ads.AdErrorResult;

public final class ClassFactoryEntry {

    @NonNull
    public final Class type;

    @NonNull
    public final AdErrorResult factory;

    public ClassFactoryEntry(@NonNull Class type, @NonNull AdErrorResult factory) {
        this.type = type;
        this.factory = factory;
    }
}
