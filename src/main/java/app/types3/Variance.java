/*
 * Variance kinds whose toString gives their presentation text rather than the constant name.
 */
package app.types3;

public enum Variance {
    IN("in"),
    OUT("out"),
    INV("");

    public final String presentation;

    Variance(String str) {
        this.presentation = str;
    }

    @Override
    public final String toString() {
        return this.presentation;
    }
}
