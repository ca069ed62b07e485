package property;

/**
 * A property name with its namespace; EMPTY is the name of a property without one.
 */
public final class QualifiedName {
    public static final QualifiedName EMPTY = new QualifiedName("", null);

    public final String simpleName;
    public final String namespace;

    public QualifiedName(String simpleName, String namespace) {
        this.simpleName = simpleName;
        this.namespace = namespace;
    }
}
