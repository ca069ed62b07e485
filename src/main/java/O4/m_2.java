package O4;

import kotlin.text.StringsKt;

/**
 * Short-named string helpers that hand on to kotlin.text: equality and replace.
 */
public final class m_2 {
    private m_2() {
    }

    /** Null-safe, case-sensitive equality of two strings. */
    public static boolean Z(String a, String b) {
        return StringsKt.equals(a, b, false);
    }

    /** Replaces every occurrence of oldValue in s with newValue. */
    public static String c0(String s, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(s, oldValue, newValue, ignoreCase);
    }
}
