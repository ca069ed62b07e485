/*
 * Two-valued enum that tells source elements apart from binary ones.
 */
package app.meta;

public enum SourceKind {
    SOURCE,
    BINARY
}
