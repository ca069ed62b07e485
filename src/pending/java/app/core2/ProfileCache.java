/*
 * Mutable per-profile data holder. handler is read as a map from class to attributes, and cache is
 * read by ConfigBuilder as the default property inclusion. The other slots hold annotations,
 * attributes, serializers and metadata. create fills the slots from its arguments and leaves cache
 * null.
 */
package app.core2;

import annotations.Attributes;

import app.mapper.BeanDescription;
import app.mapper.MixInInfo;
import app.mapper.ValueSerializers;
import app.meta.MetadataHolder;

import java.io.Serializable;
import java.util.Map;

public final class ProfileCache implements Serializable {
    /**
     * ConfigBuilder casts this to PropertyInclusion and uses DefaultInclusion.DEFAULT while it is
     * null.
     */
    public Object cache;
    public Object serializers;
    public Serializable annotations;
    public Serializable attributes;
    public Object handler;
    public Serializable metadata;

    public static ProfileCache create(BeanDescription beanDescription, MixInInfo mixInInfo,
                                      Attributes attributes2, ValueSerializers valueSerializers,
                                      MetadataHolder metadataHolder) {
        ProfileCache profileCache = new ProfileCache();
        profileCache.handler = beanDescription;
        profileCache.annotations = mixInInfo;
        profileCache.attributes = attributes2;
        // cache starts null, so inclusion falls back to the default until something sets it.
        profileCache.cache = null;
        profileCache.serializers = valueSerializers;
        profileCache.metadata = metadataHolder;
        return profileCache;
    }

    // The handler slot holds a map from class to its attributes.
    public final ChannelTouchListener findAttributes(Class<?> cls) {
        Object obj = this.handler;
        // A null handler means no attributes for any class; ConfigBuilder.findConfigOverride turns
        // that null into EmptyAttributes.INSTANCE.
        if (((Map) obj) == null) {
            return null;
        }
        // A class missing from the map also yields null.
        return (ChannelTouchListener) ((Map) obj).get(cls);
    }
}
