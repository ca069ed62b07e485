package app.chain;

/** Immutable chain node: a string segment with parent pointer. depth = chain length. */
public final class ChainNode {
    public final String text;
    public final ChainNode parent;
    public final int depth;

    /**
     * The parent must already exist when a node is built, so a chain can never loop.
     */
    public ChainNode(String text, ChainNode parent) {
        this.text = text;
        this.parent = parent;
        this.depth = parent != null ? parent.depth + 1 : 1;
    }
}
