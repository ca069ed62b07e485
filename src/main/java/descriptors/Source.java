package descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

/**
 * Where a declaration comes from, as kotlin-reflect keeps it; NONE for declarations made up in code.
 */
public final class Source {
    public static final SourceElement NONE = SourceElement.NO_SOURCE;

    private Source() {
    }
}
