/*
 * Abstract base that holds one int size, fixed at construction.
 */
package app.limit;

public abstract class SizeLimitBase {
    public final int size;

    public SizeLimitBase(int i) {
        this.size = i;
    }
}
