/*
 * Tracks the parser's position in one nesting level: type 1 frames come from beginArray, type 2
 * from beginObject, and any other type counts plain values. Frames form a chain through parent and
 * a cached child, next. index counts elements from -1, and in objects the pending flag makes
 * setName and nextToken alternate between a name and its value. beginArray and beginObject reuse
 * the cached child after resetting it, so nesting to the same depth again allocates nothing. An
 * optional ParseScope rejects duplicate field names and is cleared when its frame is reused.
 */
package app.parser;

import app.base.ParseException;
import app.base.ParseNode;
import app.base.ParseRef;

public final class ParseFrame extends ParseNode
{
    public final ParseFrame parent;
    public ParseFrame next;
    public ParseScope scope;
    /**
     * True between a field name and the value token that follows it.
     */
    public boolean pending;
    public String name;
    public Object value;

    public ParseFrame(int type, ParseFrame parent, ParseScope scope)
    {
        this.type = type;
        this.parent = parent;
        this.scope = scope;
        // -1 means no element has been seen yet.
        index = -1;
    }

    public ParseFrame(int type, ParseFrame parent, ParseScope scope, Object value)
    {
        this.type = type;
        this.parent = parent;
        this.scope = scope;
        index = -1;
        this.value = value;
    }

    // === ParseNode overrides ===

    @Override
    public final String getName()
    {
        return name;
    }

    @Override
    public final Object getValue()
    {
        return value;
    }

    @Override
    public final ParseNode getParent()
    {
        return parent;
    }

    @Override
    public final void setValue(Object v)
    {
        value = v;
    }

    // === Frame lifecycle ===

    // Records a field name and returns a status code; 4 when no name is allowed here
    public final int setName(String name) {
        // On an object frame with no pending name, this returns 0 for the first field (index -1)
        // and 1 for later ones. Anything else returns 4. The name and pending flag are stored
        // before the duplicate check, so a throw leaves them set.
        try {
            if (this.type == 2 && !this.pending) {
                int status = 1;
                this.pending = true;
                this.name = name;
                ParseScope scope = this.scope;
                if (scope != null && scope.isDuplicate(name)) {
                    Object source = scope.source;
                    String message = "Duplicate field '" + name + "'";
                    // The error points at the scope's source only when that source is a ParseRef;
                    // otherwise the reference is null.
                    ParseRef ref = source instanceof ParseRef ? (ParseRef) source : null;
                    throw new ParseException(ref, message);
                }
                return this.index < 0 ? 0 : status;
            }
            return 4;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Object frames return 5 when no name is pending, and otherwise 2 after taking the value.
     * Array frames return 0 for the first element and 1 after it. For example, starting at index
     * -1 the calls return 0, then 1, while index moves to 0 and then 1. Other frames return 0
     * first and 3 after that.
     */
    public final int nextToken() {
        int i = this.type;
        if (i == 2) {
            if (!this.pending) {
                return 5;
            }
            this.pending = false;
            this.index++;
            return 2;
        } else if (i == 1) {
            int previous = this.index;
            this.index = previous + 1;
            if (previous < 0) {
                return 0;
            }
            return 1;
        } else {
            this.index++;
            if (this.index != 0) {
                return 3;
            }
            return 0;
        }
    }

    public final ParseFrame beginArray(Object value) {
        ParseFrame parseFrame = this.next;
        if (parseFrame == null) {
            // The child gets a scope only when this frame has one; its parent stays this frame for
            // as long as it is cached.
            ParseFrame parseFrame2 = new ParseFrame(1, this, this.scope != null ? this.scope.child() : null, value);
            this.next = parseFrame2;
            return parseFrame2;
        }
        parseFrame.type = 1;
        parseFrame.index = -1;
        parseFrame.name = null;
        parseFrame.pending = false;
        parseFrame.value = value;
        // The reused frame keeps its scope object, but the names recorded in it are cleared so
        // fields from earlier objects do not count as duplicates.
        ParseScope parseScope = parseFrame.scope;
        if (parseScope != null) {
            parseScope.firstName = null;
            parseScope.secondName = null;
            parseScope.seenNames = null;
        }
        return parseFrame;
    }

    public final ParseFrame beginObject(Object value) {
        ParseFrame parseFrame = this.next;
        if (parseFrame == null) {
            // This mirrors beginArray but sets type 2, so setName accepts names on the returned
            // frame.
            ParseFrame parseFrame2 = new ParseFrame(2, this, this.scope != null ? this.scope.child() : null, value);
            this.next = parseFrame2;
            return parseFrame2;
        }
        parseFrame.type = 2;
        parseFrame.index = -1;
        parseFrame.name = null;
        parseFrame.pending = false;
        parseFrame.value = value;
        ParseScope parseScope = parseFrame.scope;
        if (parseScope != null) {
            parseScope.firstName = null;
            parseScope.secondName = null;
            parseScope.seenNames = null;
        }
        return parseFrame;
    }

    // Lets a checked exception pass through without a throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
