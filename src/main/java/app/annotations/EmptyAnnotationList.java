package app.annotations;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

/**
 * The shared empty annotation list.
 */
public final class EmptyAnnotationList {
    public static final Annotations INSTANCE = Annotations.Companion.getEMPTY();
}
