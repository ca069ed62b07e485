/*
 * Serializable holder of an int array whose length is fixed once, when the class loads, by SIZE.
 */
package app.core2;

import java.io.Serializable;

public final class IntArrayHolder implements Serializable {
    public static final int SIZE = com.bumptech.glide.l_2.j(10).length;
    public final int[] values = new int[IntArrayHolder.SIZE];
}
