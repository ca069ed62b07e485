/*
 * Holds a Glide transition factory, initially NoTransition's factory, and gives subclasses copying
 * and equality based on that field alone. Clones are shallow, so a clone shares the same factory.
 * Two instances are equal when their factories are both null or equal, even across different
 * subclasses.
 */
package com.bumptech.glide;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;

import com.bumptech.glide.util.Util;

public abstract class w_2 implements Cloneable {
    public TransitionFactory a = NoTransition.getFactory();

    @Override // java.lang.Object
    public final w_2 clone() {
        try {
            return (w_2) super.clone();
        } catch (CloneNotSupportedException e_1) {
            // Cloneable is implemented, so this is not expected to happen; the checked exception
            // is wrapped as unchecked.
            throw new RuntimeException(e_1);
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (other instanceof w_2) {
            return Util.bothNullOrEqual(this.a, ((w_2) other).a);
        }

        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        TransitionFactory provider = this.a;
        return provider != null ? provider.hashCode() : 0;
    }
}
