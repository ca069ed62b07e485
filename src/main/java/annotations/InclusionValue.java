package annotations;

/**
 * When a property is written (always, non-null, non-empty, ...); null where a property says nothing.
 */
public final class InclusionValue {
}
