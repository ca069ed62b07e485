/*
 * Describes one property as an immutable record of name, metadata, inclusion rule, value and
 * owner, and answers the AbstractPropertyDefinition queries by type-testing the single stored
 * value. create is the factory used from a PropertySource: it turns an InclusionMode into an
 * InclusionSpec and takes the owner from the source. The keyed, map and array queries each return
 * the value cast to that form, or null when it is not one.
 */
package app.bean;

import introspect.AbstractPropertyDefinition;
import introspect.ArrayValue;
import introspect.BannerRowLayout;
import introspect.KeyedValue;
import introspect.MapValue;
import introspect.PropertyValue;
import introspect.ValueType;

import annotations.InclusionMode;
import annotations.InclusionSpec;

import config.PropertyOwner;

import databind.PropertyMetadata;
import databind.PropertyName;
import databind.PropertySource;
import databind.TypeInfo;

import type.TypeFactory;

import java.util.Collections;
import java.util.Iterator;

public final class PropertyDefinition extends AbstractPropertyDefinition {

	public final PropertyName name;

    public final PropertyMetadata metadata;

    public final InclusionSpec inclusion;

	public static final int
			NO_INDEX = 0;

	public final PropertyValue value;

	public final PropertyOwner owner;

	public PropertyDefinition(PropertyOwner owner, PropertyValue value, PropertyName intName,
							   PropertyMetadata metadata, InclusionSpec inclusion)
    {
        super();
        this.owner = owner;
        this.value = value;
        this.name = intName;
        // Null metadata becomes PropertyMetadata.DEFAULT; inclusion is stored as given, null
        // included.
        this.metadata = (metadata == null) ? PropertyMetadata.DEFAULT : metadata;
        this.inclusion = inclusion;
    }

    public static PropertyDefinition create(PropertySource source, BannerRowLayout value,
		PropertyName intName, PropertyMetadata metadata, InclusionMode inclusion)
	{
		InclusionSpec spec;

		// Null and USE_DEFAULTS both give NONE; every other mode is wrapped in a new InclusionSpec
		// whose other three parts are null.
		if (inclusion == null || inclusion == InclusionMode.USE_DEFAULTS) {
			spec = NONE;
		} else {
			if (inclusion == InclusionMode.USE_DEFAULTS)
				spec = InclusionSpec.DEFAULT;
			else {
				spec = new InclusionSpec(inclusion, null, null, null);
			}
		}

		// The owner comes from the source, so a null source throws NullPointerException.
		PropertyOwner owner = source.getOwner();

		return new PropertyDefinition(owner, value, intName, metadata, spec);
	}

    @Override
    public final KeyedValue getKeyedValue() {
        return (value instanceof KeyedValue) ? (KeyedValue) value : null;
    }

	@Override
	public final Iterator iterator()
	{
		KeyedValue kv = getKeyedValue();
		// Yields an empty iterator or one that holds only the keyed value.
		if (kv == null) {
			return ChannelLineupUpdateContinuation.EMPTY_ITERATOR;
		}
		return Collections.singleton(kv).iterator();
	}

	@Override
	public final String getName() {
		// name must be non-null; only its simpleName is returned.
		return name.simpleName;
	}

	@Override
    public final PropertyName getNameType() {
        return this.name;
    }

    @Override
    public final MapValue getMapValue() {
        return (value instanceof MapValue) ? (MapValue) value : null;
    }

    @Override
    public final boolean isVirtual() { return false; }

    @Override
    public final boolean isNullable() { return false; }

    @Override
    public final ArrayValue getEmptyArrayValue() {
        // Matches only an ArrayValue with zero elements; an ArrayValue with two elements makes
        // both this method and getSingleArrayValue return null.
        return (value instanceof ArrayValue && ((ArrayValue) value).getElements().length == 0) ? (ArrayValue) value : null;
    }

    @Override
    public final boolean isKeyedValue() {
        return (value instanceof KeyedValue);
    }

    @Override
    public final boolean isMapValue() {
        return (value instanceof MapValue);
    }

    /**
     * Method for checking whether property has the given name or not.
     *
     * @param name Name of property to compare this property name to.
     */
    @Override
    public final boolean hasName(PropertyName name) {
        return this.name.equals(name);
    }

	@Override
	public final TypeInfo getTypeInfo() {
		ValueType t = value;
		// With no value the type is TypeFactory.unknownType(), just as getValueClass falls back to
		// Object.class.
		if (t == null) {
			return TypeFactory.unknownType();
		}
		return t.getTypeInfo();
	}

	@Override
	public final Class getValueClass() {
        ValueType vt = value;

		if (vt == null) {
			return Object.class;
		}
		return vt.getValueClass();
	}

	@Override
	public final ArrayValue getSingleArrayValue() {
		return (value instanceof ArrayValue && ((ArrayValue) value).getElements().length == 1) ? (ArrayValue) value : null;
    }

	@Override
	public final boolean hasSingleArrayValue() {
		return getSingleArrayValue() != null;
    }

	@Override
	public final PropertyName getFallbackName() {
		// The result is null in every case; the owner and value checks do not change it.
		if (owner != null && value != null) {
			owner.getClass();
		}
		return null;
	}

    @Override
    public final InclusionSpec findInclusion() {
        // Returns the spec chosen in create, which can be null when the constructor is called
        // directly.
        return inclusion;
    }

    @Override
    public final PropertyMetadata getMetadata() {
        return metadata;
    }

}
