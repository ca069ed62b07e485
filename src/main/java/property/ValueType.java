package property;

/**
 * The type of a property's value; UNKNOWN stands for a type nothing is known of.
 */
public class ValueType {
    public static final ValueType UNKNOWN = new ValueType();
}
