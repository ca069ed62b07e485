/*
 * Closed int range from first to last, both held by IntRange. The range is empty when first
 * exceeds last, and every empty range equals every other empty range and hashes to -1. The start
 * and end are boxed to meet ClosedRange.
 */
package app.range;

public final class IntRange2 extends IntRange implements ClosedRange
{
    /**
     * 1..0 is empty because first is greater than last.
     */
    public static final IntRange2 EMPTY = new IntRange2(1, 0, 1);

    public IntRange2(int start, int end, int step)
    {
        super(start, end, step);
    }

    public final boolean contains(int n)
    {
        // Tests the bounds only; step is not consulted.
        return first <= n && n <= last;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other instanceof IntRange2)
        {
            // Two empty ranges are equal whatever their bounds, so 5..1 equals 1..0; step is never
            // compared.
            if (!isEmpty() || !((IntRange2)other).isEmpty())
            {
                IntRange2 otherRange = (IntRange2)other;
                if (first != otherRange.first || last != otherRange.last)
                {
                    return false;
                }
            }
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final Comparable getEndInclusive() {
        return last;
    }

    @Override
    public final Comparable getStart() {
        return first;
    }

    @Override
    public final int hashCode() {
        // For example, 1..3 hashes to 31*1+3 = 34.
        return isEmpty() ? -1 : (31 * first + last);
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
