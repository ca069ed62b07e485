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
        // A nonzero a casts c to ValueGraph and zero casts it to Network, so c must match the
        // chosen branch or the cast fails.
        return this.a != 0 ? ImmutableValueGraph.a((ValueGraph) this.c, this.b, node) : ImmutableNetwork.a((Network) this.c, this.b, node);
    }
}
