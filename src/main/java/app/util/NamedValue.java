/*
 * Pair of a name string and a value string, both final and set only in the constructor.
 */
package app.util;

public final class NamedValue {
    public final String name;
    public final String value;

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
