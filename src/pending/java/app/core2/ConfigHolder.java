/*
 * Immutable serializable bundle of the collaborators that configurations share: registry, two
 * serializers, a deserializer, a type resolver, a type factory, an annotation introspector, a date
 * format, a locale and a time zone. BaseConfig's copy constructor reuses the same holder, so to
 * change a collaborator a new holder has to be built.
 */
package app.core2;

import app.introspect.AnnotationIntrospector;
import app.introspect.Serializer;
import app.mapper.TypeFactory;
import app.resolve.TypeResolver;
import app.support.Registry;
import app.support.RegistryFactory;
import app.types.Deserializer;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class ConfigHolder implements Serializable {
    /**
     * A shared UTC zone; the constructor does not apply it and stores whatever zone it is given.
     */
    public static final TimeZone UTC_ZONE = TimeZone.getTimeZone("UTC");
    public final Registry registry;
    public final Serializer serializer;
    public final Deserializer deserializer;
    public final TypeResolver typeResolver;
    public final DateFormat dateFormat;
    public final Locale locale;
    public final TimeZone timeZone;
    public final AnnotationIntrospector annotationIntrospector;
    public final Serializer mixInResolver;
    public final TypeFactory typeFactory;

    public ConfigHolder(RegistryFactory registryFactory, Serializer serializer, Deserializer deserializer, TypeResolver typeResolver, DateFormat dateFormat, Locale locale, TimeZone timeZone, AnnotationIntrospector annotationIntrospector, Serializer serializer2, TypeFactory typeFactory) {
        // The factory is stored as a Registry, and BaseConfig.getTypeResolver casts it back to
        // RegistryFactory.
        registry = registryFactory;
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.typeResolver = typeResolver;
        this.dateFormat = dateFormat;
        this.locale = locale;
        this.timeZone = timeZone;
        this.annotationIntrospector = annotationIntrospector;
        // The second serializer is kept apart from serializer, which is the one getIntrospector
        // returns.
        this.mixInResolver = serializer2;
        this.typeFactory = typeFactory;
    }
}
