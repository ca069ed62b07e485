/*
 * Extends BaseConfig with introspection collaborators and per-class attribute lookups backed by a
 * ProfileCache. The static block derives two masks: BASE_FEATURES from every feature enabled by
 * default, and AUTO_DETECT_MASK from the five auto-detect features. The first constructor starts
 * from BASE_FEATURES with no mix-in or root type. The second copies each collaborator from another
 * builder and replaces only the feature bits. getDefaultPropertyInclusion starts from the cached
 * default, switches off the visibility of each disabled auto-detect feature, and then lets the
 * introspector refine the result.
 */
package app.core2;

import annotations.AnnotationMap;
import annotations.ConfigOverride;
import annotations.Inclusion;
import annotations.PropertyOverride;
import annotations.Visibility;

import app.bean.ClassUtil;
import app.bean.SubtypeResolver;
import app.descriptor.TypeDescriptorSource;
import app.introspect.Serializer;
import app.mapper.ConfigFeature;
import app.mapper.MixInInfo;
import app.resolve.TypeDescriptor;
import app.support.AdErrorResult;
import app.support.ClassIntrospector;
import app.support.DefaultInclusion;
import app.support.PropertyInclusion;

public abstract class ConfigBuilder extends BaseConfig {
    /**
     * Union of the five auto-detect masks, so one comparison tells whether all of them are on.
     */
    public static final long AUTO_DETECT_MASK;
    /**
     * OR of the masks of features enabled by default, the starting feature set of every new
     * builder.
     */
    public static final long BASE_FEATURES;
    /**
     * Supplies per-class attributes, the format metadata, the cached default inclusion and the
     * mix-in annotations.
     */
    public final ProfileCache attrCache;
    public final ClassIntrospector introspector;
    public final AdLoadedEvent classIntrospector;
    public final MixInInfo mixIn;
    public final Class<?> rootType;
    public final SubtypeResolver subtypeResolver;
    public final TypeDescriptor typeDescriptor;

    static {
        long defaultMask = 0;
        ConfigFeature[] featuresArray = ConfigFeature.values();
        int length = featuresArray.length;
        for (int i = 0; i < length; i++) {
            ConfigFeature mapperFeature = featuresArray[i];
            if (mapperFeature.enabledByDefault) {
                // For example, default-enabled features with masks 1 and 4 give BASE_FEATURES 5.
                defaultMask = mapperFeature.mask | defaultMask;
            }
        }
        BASE_FEATURES = defaultMask;
        AUTO_DETECT_MASK = ConfigFeature.AUTO_DETECT_FIELDS.mask | ConfigFeature.AUTO_DETECT_GETTERS.mask | ConfigFeature.AUTO_DETECT_IS_GETTERS.mask | ConfigFeature.AUTO_DETECT_SETTERS.mask | ConfigFeature.AUTO_DETECT_CREATORS.mask;
    }

    public ConfigBuilder(ConfigHolder configHolder, TypeDescriptorSource typeDescriptorSource,
                         ClassIntrospector classIntrospector, SubtypeResolver subtypeResolver2,
                         ProfileCache profileCache) {
        super(configHolder, BASE_FEATURES);
        this.introspector = classIntrospector;
        this.typeDescriptor = typeDescriptorSource;
        this.subtypeResolver = subtypeResolver2;
        // A new builder starts with no mix-in, no root type and the shared empty map.
        this.mixIn = null;
        this.rootType = null;
        this.classIntrospector = EmptyMap.EMPTY;
        this.attrCache = profileCache;
    }

    public ConfigBuilder(ConfigBuilder configBuilder, long j) {
        super(configBuilder, j);
        this.introspector = configBuilder.introspector;
        this.typeDescriptor = configBuilder.typeDescriptor;
        this.subtypeResolver = configBuilder.subtypeResolver;
        this.mixIn = configBuilder.mixIn;
        this.rootType = configBuilder.rootType;
        this.classIntrospector = configBuilder.classIntrospector;
        this.attrCache = configBuilder.attrCache;
    }

    @Override
    public final Class<?> getRootName(Class<?> cls) {
        // Root-name lookup goes straight to the class introspector.
        return this.introspector.getRootName(cls);
    }

    @Override
    public final ChannelTouchListener findConfigOverride(Class<?> cls) {
        ChannelTouchListener channelTouchListener = this.attrCache.findAttributes(cls);
        // Missing attributes become EmptyAttributes.INSTANCE, so callers never get null from this
        // method.
        return channelTouchListener == null ? EmptyAttributes.INSTANCE : channelTouchListener;
    }

    @Override
    public final ConfigOverride findFormatOverride(Class<?> cls) {
        // The override depends only on the cache's metadata slot, so every class gets the same
        // answer.
        this.attrCache.findAttributes(cls);
        Boolean f = (Boolean) this.attrCache.metadata;
        // Null metadata gives ConfigOverride.EMPTY; otherwise a new override carries that Boolean
        // together with the default inclusion.
        return f == null ? ConfigOverride.EMPTY
                : new ConfigOverride("", null, null, null, null, Inclusion.DEFAULT_INCLUSION, Boolean.valueOf(f));
    }

    @Override
    public final PropertyInclusion getDefaultPropertyInclusion(Class<?> cls, AdErrorResult target) {
        PropertyInclusion propertyInclusion;
        // Container types skip the cached value and the feature adjustments and start from
        // DefaultInclusion.DEFAULT.
        if (ClassUtil.isContainerType(cls)) {
            propertyInclusion = DefaultInclusion.DEFAULT;
        } else {
            // When any auto-detect feature is off, this cached value must be a DefaultInclusion. A
            // null here falls back to DefaultInclusion.DEFAULT.
            propertyInclusion = (PropertyInclusion) this.attrCache.cache;
            if (propertyInclusion == null) {
                propertyInclusion = DefaultInclusion.DEFAULT;
            }
            // Disabled auto-detection features switch the matching visibility off.
            if ((this.features & AUTO_DETECT_MASK) != AUTO_DETECT_MASK) {
                Visibility visibility = Visibility.NONE;
                DefaultInclusion current;
                if (!isEnabled(ConfigFeature.AUTO_DETECT_FIELDS)) {
                    current = (DefaultInclusion) propertyInclusion;
                    // A new instance is built only when the visibility actually changes; a field
                    // that is already NONE keeps the same object.
                    if (current.field != visibility) {
                        // The constructor takes getter, isGetter, setter, creator and field in
                        // that order, so each step passes the changed visibility in its own
                        // position.
                        propertyInclusion = new DefaultInclusion(current.getter, current.isGetter,
                                current.setter, current.creator, visibility);
                    }
                }
                if (!isEnabled(ConfigFeature.AUTO_DETECT_GETTERS)) {
                    // Each step reads the result of the step before it, so several disabled
                    // features add up in one value.
                    current = (DefaultInclusion) propertyInclusion;
                    if (current.getter != visibility) {
                        propertyInclusion = new DefaultInclusion(visibility, current.isGetter,
                                current.setter, current.creator, current.field);
                    }
                }
                if (!isEnabled(ConfigFeature.AUTO_DETECT_IS_GETTERS)) {
                    current = (DefaultInclusion) propertyInclusion;
                    if (current.isGetter != visibility) {
                        propertyInclusion = new DefaultInclusion(current.getter, visibility,
                                current.setter, current.creator, current.field);
                    }
                }
                if (!isEnabled(ConfigFeature.AUTO_DETECT_SETTERS)) {
                    current = (DefaultInclusion) propertyInclusion;
                    if (current.setter != visibility) {
                        propertyInclusion = new DefaultInclusion(current.getter, current.isGetter,
                                visibility, current.creator, current.field);
                    }
                }
                if (!isEnabled(ConfigFeature.AUTO_DETECT_CREATORS)) {
                    current = (DefaultInclusion) propertyInclusion;
                    if (current.creator != visibility) {
                        propertyInclusion = new DefaultInclusion(current.getter, current.isGetter,
                                current.setter, visibility, current.field);
                    }
                }
            }
        }
        // The introspector sees the feature-adjusted value last and may replace it for this
        // target.
        Serializer serializer = getIntrospector();
        if (serializer != null) {
            propertyInclusion = serializer.refineInclusion(target, propertyInclusion);
        }
        // When the class has cached attributes, the result must be a DefaultInclusion; the cast
        // enforces this, and getClass rejects null.
        if (this.attrCache.findAttributes(cls) != null) {
            propertyInclusion = (DefaultInclusion) propertyInclusion;
            propertyInclusion.getClass();
        }
        return propertyInclusion;
    }

    /**
     * Returns the introspector's property override for target, or null when there is no
     * introspector.
     */
    public final PropertyOverride getTypeFactory(Class<?> cls, AdErrorResult target) {
        PropertyOverride propertyOverride;
        Serializer serializer = getIntrospector();
        if (serializer == null) {
            propertyOverride = null;
        } else {
            propertyOverride = serializer.findPropertyOverride(target);
        }
        this.attrCache.findAttributes(cls);
        PropertyOverride empty = PropertyOverride.EMPTY;
        return propertyOverride;
    }

    public final AnnotationMap getMixIns() {
        // The cache's annotations slot is returned as the mix-in annotation map.
        return (AnnotationMap) this.attrCache.annotations;
    }
}
