package O4;

import kotlin.text.StringsKt;

/**
 * Short-named string helpers that hand on to kotlin.text: contains and substringAfter.
 */
public final class o_2 {
    private o_2() {
    }

    /** The part of s after the first delimiter, or s itself when there is none. */
    public static String A0(String s, String delimiter) {
        return StringsKt.substringAfter(s, delimiter, s);
    }

    /** The part of s after the first '$', or s itself when there is none. */
    public static String z0(String s) {
        return StringsKt.substringAfter(s, '$', s);
    }

    /** Whether s contains other. */
    public static boolean d0(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }
}
