package metadata;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

/**
 * The annotations of a declaration as kotlin-reflect keeps them; EMPTY for none.
 */
public final class AnnotationSet {
    public static final Annotations EMPTY = Annotations.Companion.getEMPTY();

    private AnnotationSet() {
    }
}
