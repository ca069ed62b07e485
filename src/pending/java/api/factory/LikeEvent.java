package api.factory;

import com.bumptech.glide.g_2;

/**
 * Singleton event for the like button.
 */
public final class LikeEvent extends g_2 {
    public static final LikeEvent INSTANCE = new LikeEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality depends only on type, so any instance equals INSTANCE, matching the constant
        // hash code.
        if (!(o instanceof LikeEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1371085689;
    }

    @Override
    public final String toString() {
        return "OnClickLike";
    }
}
