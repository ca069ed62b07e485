/*
 * Abstract serializable configuration that pairs a shared ConfigHolder of collaborators with a
 * long bit set of enabled features. isEnabled tests a feature's mask against that set.
 * getIntrospector uses the set to pick the introspector. Bean descriptions come from the holder's
 * deserializer, and type bindings come from the registry, which first tries a cached result and
 * otherwise builds one.
 */
package app.core2;

import annotations.AnnotationMap;
import annotations.ConfigOverride;

import app.introspect.Serializer;
import app.mapper.BeanDescription;
import app.mapper.ConfigFeature;
import app.support.AdErrorResult;
import app.support.ConfigContext;
import app.support.NoopSerializer;
import app.support.PropertyInclusion;
import app.support.RegistryFactory;
import app.support.TypeBindings;

import java.io.Serializable;

public abstract class BaseConfig implements ConfigContext, Serializable {
    public final ConfigHolder config;
    public final long features;

    static {
        // Reading these constants makes AnnotationMap and ConfigOverride initialise when
        // BaseConfig loads.
        AnnotationMap annotationMap = AnnotationMap.EMPTY;
        ConfigOverride configOverride = ConfigOverride.EMPTY;
    }

    public BaseConfig(ConfigHolder configHolder, long j) {
        this.config = configHolder;
        this.features = j;
    }

    /**
     * The copy keeps the same holder instance and replaces only the feature bits.
     */
    public BaseConfig(BaseConfig baseConfig, long j) {
        this.config = baseConfig.config;
        this.features = j;
    }

    // Combines the flag values of all enum constants that are set.
    public static int countFlags(Class cls) {
        Enum[] o = (Enum[]) cls.getEnumConstants();
        int length = o.length;
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            Flagged flagged = (Flagged) o[i2];
            if (flagged.isFlagSet()) {
                // Each set constant ORs in its value; for example, set constants with values 1 and
                // 4 give 5.
                i |= flagged.getFlagValue();
            }
        }
        return i;
    }

    public final BeanDescription getBeanDescription(Class<?> cls) {
        return this.config.deserializer.describe(cls);
    }

    public final Serializer getIntrospector() {
        // With USE_ANNOTATIONS off, callers get NoopSerializer.INSTANCE instead of the holder's
        // serializer.
        if (isEnabled(ConfigFeature.USE_ANNOTATIONS)) {
            return this.config.serializer;
        }
        return NoopSerializer.INSTANCE;
    }

    public abstract ChannelTouchListener findConfigOverride(Class<?> cls);

    public abstract ConfigOverride findFormatOverride(Class<?> cls);

    public abstract PropertyInclusion getDefaultPropertyInclusion(Class<?> cls, AdErrorResult target);

    public final void reset() {
        this.config.getClass();
    }

    public final TypeBindings getTypeResolver(BeanDescription beanDescription) {
        ((RegistryFactory) this.config.registry).getClass();
        // A binding already known for the description is returned as is; only when lookup gives
        // null is a new one built and wrapped.
        TypeBindings bindings = RegistryFactory.lookup(beanDescription, this);
        if (bindings != null) {
            return bindings;
        }
        return TypeBindings.create(beanDescription, this, RegistryFactory.build(this, beanDescription, this));
    }

    public final TypeBindings getTypeForClass(Class<?> cls) {
        return getTypeResolver(getBeanDescription(cls));
    }

    public final boolean isEnabled(ConfigFeature configFeature) {
        // A feature is on when any of its mask bits is in features; for example, mask 4 with
        // features 6 gives 4, so it is enabled.
        return (configFeature.mask & this.features) != 0;
    }
}
