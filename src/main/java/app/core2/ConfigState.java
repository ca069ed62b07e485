/*
 * Serializable value that pairs a fixed size of 2 with a new IntArrayHolder, both set by the
 * no-argument constructor and never changed afterwards.
 */
package app.core2;

import java.io.Serializable;

public final class ConfigState implements Serializable {
    public final int size;
    public final IntArrayHolder state;

    static {
        com.bumptech.glide.l_2.j(13);
    }

    public ConfigState() {
        IntArrayHolder holder = new IntArrayHolder();
        this.state = holder;
        this.size = 2;
    }
}
