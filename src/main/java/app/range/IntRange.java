package app.range;

import kotlin.collections.IntIterator;
import kotlin.internal.ProgressionUtilKt;

/**
 * The ints from first to last by step, Kotlin's IntProgression under the name IntRange2 extends:
 * last is the last value actually reached, so 1, 8 by 3 ends at 7.
 */
public class IntRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntRange(int start, int end, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = start;
        this.last = ProgressionUtilKt.getProgressionLastElement(start, end, step);
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public IntIterator iterator() {
        return new IntRangeIterator(first, last, step);
    }
}
