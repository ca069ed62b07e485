/*
 * Walks an Object array from index 0 upward as a single-pass Iterator; iterator() returns this
 * same object, so a for-each loop consumes it and a second loop over it sees nothing, and remove()
 * is refused.
 */
package app.bean;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator, Iterable {
    private final Object[] array;
    private int index;

    public ArrayIterator(Object[] array) {
        this.array = array;
        this.index = 0;
    }

    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    public final Iterator iterator() {
        return this;
    }

    public final Object next() {
        int current = this.index;
        Object[] items = this.array;
        if (current >= items.length) {
            throw new NoSuchElementException();
        }
        this.index = current + 1;
        return items[current];
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
