/*
 * Shared defaults: zero-length arrays for filters, handlers and modules, a one-element array
 * holding a DefaultValueHandler, and a single INSTANCE.
 */
package app.core2;

import annotations.ToolbarStateListener;

import app.bean.ArrayIterator;
import app.impl.DefaultValueHandler;
import app.meta.ValueHandler;
import app.reflect.JavaTypeUtils;

import java.io.Serializable;

public final class Defaults implements Serializable {
    public static final JavaTypeUtils[] EMPTY_FILTERS = new JavaTypeUtils[0];
    public static final ToolbarStateListener[] EMPTY_HANDLERS = new ToolbarStateListener[0];
    public static final ValueHandler[] DEFAULT_VALUE_HANDLERS = {new DefaultValueHandler()};
    public static final JavaTypeUtils[] EMPTY_MODULES = new JavaTypeUtils[0];
    public static final Defaults INSTANCE = new Defaults();

    public ArrayIterator handlerIterator() {
        // Each call builds a new iterator over EMPTY_HANDLERS, the zero-length handler array.
        return new ArrayIterator(EMPTY_HANDLERS);
    }
}
