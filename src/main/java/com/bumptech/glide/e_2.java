package com.bumptech.glide;

/**
 * The app's small holders that the minifier merged into one class under this library package
 * name. a is the case the constructor was given; b_2 is the value the case holds (null until
 * set), owner the object that built it, and flags the int the case was built with.
 */
public final class e_2 {
    public final int a;
    public Object b_2;
    public final Object owner;
    public final int flags;

    public e_2(int caseIndex, Object value) {
        this.a = caseIndex;
        this.b_2 = value;
        this.owner = null;
        this.flags = 0;
    }

    public e_2(int caseIndex, int flags) {
        this.a = caseIndex;
        this.b_2 = null;
        this.owner = null;
        this.flags = flags;
    }

    public e_2(Object owner, int caseIndex) {
        this.a = caseIndex;
        this.b_2 = null;
        this.owner = owner;
        this.flags = 0;
    }

    /** An entry for key. */
    public e_2(String key) {
        this(1, key);
    }

    public e_2() {
        this(0, null);
    }

    /** The information the held value gives, by case. */
    public final Object I() {
        switch (a) {
            default:
                throw new IllegalArgumentException("holder case " + a + " is not written yet");
        }
    }
}
