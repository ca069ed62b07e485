package androidx.concurrent.futures;

import com.normedex.lib.utils.Log;

import java.util.List;

/**
 * The app's shared string, hash, list and log helpers that the minifier placed under this library
 * package name.
 */
public final class a {
    private a() {
    }

    /** Appends first, value and last to builder. */
    public static void A(StringBuilder builder, String first, long value, String last) {
        builder.append(first);
        builder.append(value);
        builder.append(last);
    }

    /** One step of a data-class hash: (hash + Long.hashCode(value)) * factor. */
    public static int c(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** One step of a data-class hash: (hash + value.hashCode()) * factor. */
    public static int d(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** The element fromEnd places before the end of list: g(list, 1) is the last one. */
    public static Object g(List list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /** text from begin without its last dropCount characters: j(url, 1, 0) drops a trailing slash. */
    public static String j(String text, int dropCount, int begin) {
        return text.substring(begin, text.length() - dropCount);
    }

    /** The four parts joined. */
    public static String n(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** A builder holding the five parts, for the caller to append more. */
    public static StringBuilder t(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    /** Logs prefix, value and suffix under tag, at error level as the callers' inline forms do. */
    public static void w(String prefix, int value, String suffix, String tag) {
        Log.error(tag, prefix + value + suffix);
    }

    /** Logs prefix followed by value under tag, at error level as the callers' inline forms do. */
    public static void x(String prefix, Object value, String tag) {
        Log.error(tag, prefix + value);
    }

    /** Logs the four parts joined under tag, at error level as the callers' inline forms do. */
    public static void y(String first, Object second, String third, Object fourth, String tag) {
        Log.error(tag, first + second + third + fourth);
    }

    /** Appends first, second, third, fourth and last to builder. */
    public static void z(StringBuilder builder, int first, String second, int third, String last) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(last);
    }
}
