/*
 * Holds one static TypedWrapper shared by every user of this class.
 */
package text;

import app.image.TypedWrapper;

public abstract class BufferPool {
    public static final TypedWrapper cache = new TypedWrapper(4);
}
