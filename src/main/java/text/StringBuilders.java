package text;

/**
 * String building helpers.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /**
     * The parts' texts one after another ("null" for a null part).
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Appends value and tail to builder and returns the whole text.
     */
    public static String appendTail(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
