package com.normedex.tyt.mobile;

/**
 * Ids of the bindable properties; the layouts bind no variables, so only _all is used.
 */
public class BR {
    public static final int _all = 0;
}
