package app.base;

/** One nesting level of structured content: type (0 root, 1 array, 2 object) and the index of its current entry. */
public abstract class ParseNode {
    public int type;
    public int index;

    public abstract String getName();

    public abstract Object getValue();

    public abstract ParseNode getParent();

    public abstract void setValue(Object value);
}
