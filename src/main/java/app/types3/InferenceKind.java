/*
 * Three constants that TypeOperations.getKind returns to classify an IncorporableType.
 */
package app.types3;

public enum InferenceKind {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
