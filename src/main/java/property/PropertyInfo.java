package property;

import annotations.FormatValue;
import annotations.InclusionValue;
import introspect.PropertyMember;

/**
 * What a serializer knows of a property: its name and full name, type, metadata, the member behind
 * it, and the format and inclusion it asks for.
 */
public interface PropertyInfo {
    PropertyMember getMember();

    Metadata getMetadata();

    String getName();

    ValueType getType();

    QualifiedName getFullName();

    FormatValue findFormat(PropertyConfig configBuilder, Class cls);

    InclusionValue findInclusion(PropertyConfig propertyConfig, Class cls);
}
