/*
 * Base for constants identified by one immutable label set at construction.
 */
package app.layout.filter;

public abstract class NamedConstant {

    public final String label;

    public NamedConstant(String label) {
        this.label = label;
    }
}
