/*
 * Base for sort choices, holding the label shown in the sort sheet and in the sort row.
 */
package app.section;

public abstract class SectionSortState {
    public final String label;

    public SectionSortState(String label) {
        this.label = label;
    }
}
