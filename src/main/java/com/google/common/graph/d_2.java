/*
 * A two-mode graph function: a nonzero a maps a node to its edge value from b, and a zero a maps
 * an edge of the Network to its endpoint opposite b.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class d_2 implements Function {
    public final int a;
    public final Object c;
    public final Object b;

    public d_2(int a, Object c, Object b) {
        this.a = a;
        this.c = c;
        this.b = b;
    }

    @Override
    public final Object apply(Object node) {
        // The null default turns a missing edge between b and the input into a
        // NullPointerException instead of a null result.
        return this.a != 0 ? java.util.Objects.requireNonNull(((ValueGraph) this.c).edgeValueOrDefault(this.b, node, null)) : ((Network) this.c).incidentNodes(node).adjacentNode(this.b);
    }
}
