package annotations;

/**
 * The format a property asks for; EMPTY asks for none.
 */
public final class FormatValue {
    public static final FormatValue EMPTY = new FormatValue();
}
