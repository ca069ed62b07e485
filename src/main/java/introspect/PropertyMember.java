package introspect;

/**
 * The field or method behind a property.
 */
public interface PropertyMember {
}
