/*
 * Three levels; compareTo follows declaration order: WARNING, then ERROR, then HIDDEN.
 */
package app.severity;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN
}
