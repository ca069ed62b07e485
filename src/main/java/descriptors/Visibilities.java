package descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;

/**
 * Declaration visibilities under the names the app's descriptor code uses (kotlin-reflect's
 * DescriptorVisibilities): DEFAULT is public.
 */
public final class Visibilities {
    public static final DescriptorVisibility DEFAULT = DescriptorVisibilities.DEFAULT_VISIBILITY;

    private Visibilities() {
    }
}
