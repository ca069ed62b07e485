/*
 * Singleton callback that prefixes a String with "(raw) ", so "List" becomes "(raw) List"; null or
 * non-String input throws.
 */
package app.types.javaattr;

import callback.AdCallback;

public final class RawPrefixer implements AdCallback {
    public static final RawPrefixer INSTANCE = new RawPrefixer();

    @Override // app.functions.AdCallback
    public final Object invoke(Object value) {
        return "(raw) ".concat((String) value);
    }
}
