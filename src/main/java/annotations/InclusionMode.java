/*
 * Seven inclusion modes, from ALWAYS through CUSTOM to USE_DEFAULTS.
 */
package annotations;

public enum InclusionMode {
    ALWAYS,
    NON_NULL,
    NON_ABSENT,
    NON_EMPTY,
    NON_DEFAULT,
    CUSTOM,
    USE_DEFAULTS;
}
