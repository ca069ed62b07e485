package text;

/**
 * The app's short string-building helpers: parts joined into a String, or into a StringBuilder
 * for the caller to append more.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** prefix followed by value. */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** The three parts joined. */
    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }

    /** A builder holding the five parts, for the caller to append more. */
    public static StringBuilder concat(String first, int second, String third, int fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    /** A builder holding first, value and last, for the caller to append more. */
    public static StringBuilder builderOf(String first, long value, String last) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(value);
        builder.append(last);
        return builder;
    }

    /** Appends value and last to builder and returns its text. */
    public static String appendAndToString(StringBuilder builder, Object value, String last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
}
