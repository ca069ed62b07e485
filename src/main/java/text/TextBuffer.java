/*
 * Accumulates characters either as a view over a caller's array or in owned buffers that grow by
 * chaining full segments. It produces a String or char array on demand and caches the result.
 * sharedOffset >= 0 marks shared mode, and the first append or prepareBuffer in that mode copies
 * the viewed chars into an owned buffer through reserve. Owned text is the archived segments in
 * order followed by buffer[0, position), so its length is segmentLength + position. Appends and
 * setSource clear both caches, and buffers are drawn from and returned to the BufferRecycler when
 * one is given.
 */
package text;

import java.util.ArrayList;
import java.util.Arrays;

import com.fasterxml.jackson.core.io.NumberInput;
import com.fasterxml.jackson.core.util.BufferRecycler;

public final class TextBuffer {
    /**
     * The segment currently being written; only indices below position hold text.
     */
    public char[] buffer;
    /**
     * Cached results, built lazily and cleared when the content changes.
     */
    public char[] cachedChars;
    public String cachedString;
    public final BufferRecycler pool;
    public int position;
    /**
     * Earlier full buffers in order. segmentLength is the sum of their array lengths, so each must
     * be completely filled before it is archived.
     */
    public ArrayList segments;
    public boolean segmented;
    public int segmentLength;
    /**
     * The caller's array viewed in shared mode, with its start and length; nothing is copied until
     * reserve or toCharArray.
     */
    public char[] sharedChars;
    public int sharedLength;
    public int sharedOffset;
    public static final char[] EMPTY = new char[0];
    /**
     * The minimum size of any buffer this class allocates itself, and the floor for growth.
     */
    private static final int USABLE_BUFFER_LENGTH = 500;

    /**
     * sharedOffset stays 0 and sharedChars null, so the instance starts in shared mode with empty
     * content. length is 0, buildString gives "", and the first append allocates through reserve.
     */
    public TextBuffer(BufferRecycler pool) {
        this.pool = pool;
    }

    /**
     * The given array is used directly as full content: position equals its length, and the
     * instance starts in owned mode with no pool.
     */
    public TextBuffer(char[] initialBuffer) {
        this.pool = null;
        this.buffer = initialBuffer;
        this.position = initialBuffer.length;
        this.sharedOffset = -1;
    }

    /**
     * Copies count chars from source starting at start, leaving shared mode first with room for
     * count more. The current buffer is filled, then each full buffer is archived and copying
     * continues in the new one. Example: a 500-char buffer at position 480 with count 100 copies
     * 20 chars, then archives the buffer (segmentLength 500). It allocates a 750-char buffer and
     * copies 80 more, so length() becomes 580.
     */
    public void appendChars(char[] source, int start, int count) {
        int capacity;
        if (this.sharedOffset >= 0) {
            reserve(count);
        }
        this.cachedString = null;
        this.cachedChars = null;
        char[] buf = this.buffer;
        int bufLength = buf.length;
        int bufPos = this.position;
        int available = bufLength - bufPos;
        if (available >= count) {
            System.arraycopy(source, start, buf, bufPos, count);
            this.position += count;
            return;
        }
        if (available > 0) {
            System.arraycopy(source, start, buf, bufPos, available);
            start += available;
            count -= available;
        }
        // Each pass archives a buffer that is completely full, because the previous step either
        // filled it or left it full with chars still to copy.
        do {
            archiveBuffer();
            capacity = Math.min(this.buffer.length, count);
            System.arraycopy(source, start, this.buffer, 0, capacity);
            this.position += capacity;
            start += capacity;
            count -= capacity;
        } while (count > 0);
    }

    /**
     * The same steps as appendChars, reading from a String with getChars; note that the source is
     * the last argument.
     */
    public void appendString(int offset, int count, String source) {
        int capacity;
        if (this.sharedOffset >= 0) {
            reserve(count);
        }
        this.cachedString = null;
        this.cachedChars = null;
        char[] buf = this.buffer;
        int bufLength = buf.length;
        int bufPos = this.position;
        int available = bufLength - bufPos;
        if (available >= count) {
            source.getChars(offset, offset + count, buf, bufPos);
            this.position += count;
            return;
        }
        if (available > 0) {
            source.getChars(offset, offset + available, buf, bufPos);
            offset += available;
            count -= available;
        }
        do {
            archiveBuffer();
            capacity = Math.min(this.buffer.length, count);
            source.getChars(offset, offset + capacity, this.buffer, 0);
            this.position += capacity;
            offset += capacity;
            count -= capacity;
        } while (count > 0);
    }

    /**
     * Archives the current buffer and returns the new, empty one for the caller to write into
     * directly. The caller should call it only when the current buffer is full, because its whole
     * length is counted.
     */
    public char[] archiveAndAllocate() {
        if (this.segments == null) {
            this.segments = new ArrayList();
        }
        this.segmented = true;
        this.segments.add(this.buffer);
        int capacity = this.buffer.length;
        this.segmentLength += capacity;
        this.position = 0;
        int growBy = capacity >> 1;
        int newSize = capacity + growBy;
        if (newSize < USABLE_BUFFER_LENGTH) {
            newSize = USABLE_BUFFER_LENGTH;
        } else if (newSize > 65536) {
            newSize = 65536;
        }
        char[] fresh = new char[newSize];
        this.buffer = fresh;
        return fresh;
    }

    /**
     * Grows by half the current length, clamped to the range 500 to 65536. Example: a length of
     * 100 gives 150, which is raised to 500; 1000 gives 1500; 60000 gives 90000, which is capped
     * at 65536.
     */
    public void archiveBuffer() {
        if (this.segments == null) {
            this.segments = new ArrayList();
        }
        char[] buf = this.buffer;
        this.segmented = true;
        this.segments.add(buf);
        this.segmentLength += buf.length;
        this.position = 0;
        int growBy = buf.length >> 1;
        int newSize = buf.length + growBy;
        if (newSize < USABLE_BUFFER_LENGTH) {
            newSize = USABLE_BUFFER_LENGTH;
        } else if (newSize > 65536) {
            newSize = 65536;
        }
        this.buffer = new char[newSize];
    }

    /**
     * Returns the array that a caller can write into at position. Shared mode is converted with
     * room for one char. A missing buffer is allocated, and a full buffer is archived so the
     * returned one has space.
     */
    public char[] prepareBuffer() {
        if (this.sharedOffset >= 0) {
            reserve(1);
        } else {
            char[] buf = this.buffer;
            if (buf == null) {
                this.buffer = obtainBuffer(0);
            } else if (this.position >= buf.length) {
                archiveBuffer();
            }
        }
        return this.buffer;
    }

    /**
     * Parses the content as an int using Jackson's NumberInput. When the flag is set, the first
     * char is skipped and the result is negated, so "-42" gives -parseInt("42") = -42. In owned
     * mode only the current buffer is read, not archived segments.
     */
    public int findIndex(boolean hex) {
        if (this.sharedOffset >= 0 && this.sharedChars != null) {
            if (hex) {
                return -NumberInput.parseInt(this.sharedChars, this.sharedOffset + 1, this.sharedLength - 1);
            }
            return NumberInput.parseInt(this.sharedChars, this.sharedOffset, this.sharedLength);
        }
        if (hex) {
            return -NumberInput.parseInt(this.buffer, 1, this.position - 1);
        }
        return NumberInput.parseInt(this.buffer, 0, this.position);
    }

    /**
     * With a pool, the buffer comes from BufferRecycler at the same index that release returns it
     * to, and may be larger than asked. Without a pool the size is at least 500: a request of 15
     * gives 500, and 800 gives 800.
     */
    public char[] obtainBuffer(int minSize) {
        if (this.pool != null) {
            return this.pool.allocCharBuffer(2, minSize);
        }
        int size = Math.max(minSize, USABLE_BUFFER_LENGTH);
        return new char[size];
    }

    /**
     * Empties the content and drops any archived segments. With a pool, the current buffer goes
     * back to it and buffer becomes null; without a pool, the buffer is kept for reuse.
     */
    public void release() {
        this.sharedOffset = -1;
        this.position = 0;
        this.sharedLength = 0;
        this.sharedChars = null;
        this.cachedChars = null;
        if (this.segmented) {
            reset();
        }
        if (this.pool != null && this.buffer != null) {
            char[] buf = this.buffer;
            this.buffer = null;
            this.pool.releaseCharBuffer(2, buf);
        }
    }

    /**
     * Switches to viewing count chars of sharedBuffer from start without copying, so the caller's
     * array must stay unchanged while it is viewed. Archived segments are dropped.
     */
    public void setSource(char[] sharedBuffer, int start, int count) {
        this.cachedString = null;
        this.cachedChars = null;
        this.sharedChars = sharedBuffer;
        this.sharedOffset = start;
        this.sharedLength = count;
        if (this.segmented) {
            reset();
        }
    }

    /**
     * Avoids copying where possible. In shared mode it returns the whole shared array, which must
     * be read using sharedOffset and sharedLength. In unsegmented owned mode it returns the raw
     * buffer, valid only up to length(). Segmented content gets an exact-length copy.
     */
    public char[] getContents() {
        if (this.sharedOffset >= 0) {
            return this.sharedChars;
        }
        if (this.cachedChars != null) {
            return this.cachedChars;
        }
        if (this.cachedString != null) {
            this.cachedChars = this.cachedString.toCharArray();
            return this.cachedChars;
        }
        if (!this.segmented) {
            return this.buffer != null ? this.buffer : EMPTY;
        }
        return toCharArray();
    }

    /**
     * Checks sources in the same priority order as getContents: the shared view, then the caches,
     * then the owned segments plus the current buffer.
     */
    public int length() {
        if (this.sharedOffset >= 0) {
            return this.sharedLength;
        }
        if (this.cachedChars != null) {
            return this.cachedChars.length;
        }
        if (this.cachedString != null) {
            return this.cachedString.length();
        }
        return this.segmentLength + this.position;
    }

    /**
     * Leaves shared mode by copying the viewed chars into an owned buffer that also has room for
     * extra more. Example: 10 shared chars with extra 5 need 15, and without a pool a null buffer
     * becomes obtainBuffer(15), which has 500 chars. The chars land in [0, 10) and position
     * becomes 10. An existing buffer is reused when it is large enough.
     */
    public void reserve(int extra) {
        int pos = this.sharedLength;
        this.sharedLength = 0;
        char[] shared = this.sharedChars;
        this.sharedChars = null;
        int offset = this.sharedOffset;
        this.sharedOffset = -1;
        int needed = extra + pos;
        if (this.buffer == null || needed > this.buffer.length) {
            this.buffer = obtainBuffer(needed);
        }
        if (pos > 0) {
            System.arraycopy(shared, offset, this.buffer, 0, pos);
        }
        // Segments are already empty here, because entering shared mode through setSource resets
        // them.
        this.segmentLength = 0;
        this.position = pos;
    }

    /**
     * Keeps the current buffer but drops the archived segments. segments is non-null whenever
     * segmented is true, because archiving creates the list.
     */
    public void reset() {
        this.segmented = false;
        this.segments.clear();
        this.segmentLength = 0;
        this.position = 0;
    }

    /**
     * Returns an exact-length array and caches it. Archived segments are copied at full length,
     * followed by buffer up to position. Example: one 500-char segment with position 80 gives a
     * 580-char array. In shared mode the viewed range is copied, so the result does not track
     * later changes to the caller's array.
     */
    public char[] toCharArray() {
        char[] result;
        if (this.cachedChars != null) {
            return this.cachedChars;
        }
        if (this.cachedString != null) {
            result = this.cachedString.toCharArray();
        } else {
            if (this.sharedOffset >= 0) {
                if (this.sharedLength < 1) {
                    result = EMPTY;
                } else if (this.sharedOffset == 0) {
                    result = Arrays.copyOf(this.sharedChars, this.sharedLength);
                } else {
                    int end = this.sharedLength + this.sharedOffset;
                    result = Arrays.copyOfRange(this.sharedChars, this.sharedOffset, end);
                }
            } else {
                int len = length();
                if (len < 1) {
                    result = EMPTY;
                } else {
                    result = new char[len];
                    int offset = 0;
                    if (this.segments != null) {
                        int segmentCount = this.segments.size();
                        for (int i = 0; i < segmentCount; i++) {
                            char[] curr = (char[]) this.segments.get(i);
                            int currLen = curr.length;
                            System.arraycopy(curr, 0, result, offset, currLen);
                            offset += currLen;
                        }
                    }
                    System.arraycopy(this.buffer, 0, result, offset, this.position);
                }
            }
        }
        this.cachedChars = result;
        return result;
    }

    /**
     * Empties the content and hands the current buffer to the caller, allocating one if needed, to
     * be filled from index 0. The caller must then set position itself.
     */
    public char[] takeBuffer() {
        this.sharedOffset = -1;
        this.position = 0;
        this.sharedLength = 0;
        this.sharedChars = null;
        this.cachedString = null;
        this.cachedChars = null;
        if (this.segmented) {
            reset();
        }
        char[] result = this.buffer;
        if (result == null) {
            result = obtainBuffer(0);
            this.buffer = result;
        }
        return result;
    }

    /**
     * Builds the text once and caches it, in priority order: the cached chars, then the shared
     * view, then the owned text.
     */
    public String buildString() {
        String text;
        if (this.cachedString == null) {
            if (this.cachedChars != null) {
                this.cachedString = new String(this.cachedChars);
            } else {
                String str = "";
                if (this.sharedOffset >= 0) {
                    if (this.sharedLength < 1) {
                        text = "";
                    } else {
                        text = new String(this.sharedChars, this.sharedOffset, this.sharedLength);
                    }
                    this.cachedString = text;
                } else {
                    int segLen = this.segmentLength;
                    int curLen = this.position;
                    // With no archived segments the current buffer is used directly. Otherwise,
                    // for example with one 500-char segment and position 80, a 580-capacity
                    // StringBuilder joins the segments and then the buffer.
                    if (segLen == 0) {
                        if (curLen == 0) {
                            text = str;
                        } else {
                            text = new String(this.buffer, 0, curLen);
                        }
                        this.cachedString = text;
                    } else {
                        StringBuilder sb = new StringBuilder(segLen + curLen);
                        if (this.segments != null) {
                            int numSeg = this.segments.size();
                            for (int i = 0; i < numSeg; i++) {
                                char[] curr = (char[]) this.segments.get(i);
                                sb.append(curr, 0, curr.length);
                            }
                        }
                        sb.append(this.buffer, 0, this.position);
                        this.cachedString = sb.toString();
                    }
                }
            }
        }
        return this.cachedString;
    }

    /**
     * Delegates to buildString, so printing the buffer also fills the string cache.
     */
    @Override
    public String toString() {
        return buildString();
    }
}
