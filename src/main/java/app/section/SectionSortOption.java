/*
 * Defines the two sort choices of a section as shared instances; only these two are valid values
 * for a sort state.
 */
package app.section;

public final class SectionSortOption extends SectionSortState {
    /**
     * SectionSortState has no equals override, so SectionViewHelper matches sort states by
     * identity. A new instance with the same label would not match either option.
     */
    public static final SectionSortOption SORT_BY_SORT_ORDER = new SectionSortOption("\u6700\u65b0\u4e0a\u67b6");
    public static final SectionSortOption SORT_BY_START_DATE = new SectionSortOption("\u6700\u53d7\u6b61\u8fce");

    public SectionSortOption(String label) {
        super(label);
    }
}
