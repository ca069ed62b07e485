/*
 * Steps an int from start toward end by step, yielding end as the last value. Iteration stops only
 * when the current value equals end exactly, so end must be start plus a whole number of steps;
 * the constructor does not adjust it. For example, 1, 7, 3 yields 1, 4, 7 and then hasNext is
 * false.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public int next;
    public boolean hasNext;
    public final int last;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.last = end;
        // A positive step needs start <= end, and any other step needs start >= end; otherwise the
        // iterator starts empty.
        boolean flag = true;
        if (this.step > 0) {
            if (start > end) {
                flag = false;
            }
        } else {
            if (start < end) {
                flag = false;
            }
        }

        this.hasNext = flag;
        // When empty, next is set to last, so nextInt finds last with hasNext false and throws
        // NoSuchElementException.
        this.next = this.hasNext ? start : this.last;
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    @Override
    public final int nextInt() {
        int value = next;
        // Reaching last clears hasNext instead of stepping past it, which avoids adding a step
        // beyond the end and overflowing.
        if (value == last) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next = value + step;
        }
        return value;
    }
}
