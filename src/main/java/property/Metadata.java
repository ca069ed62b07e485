package property;

/**
 * Metadata of a property; DEFAULT is that of a property that says nothing (optional, no default).
 */
public final class Metadata {
    public static final Metadata DEFAULT = new Metadata();
}
