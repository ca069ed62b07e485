package api.factory;

import com.bumptech.glide.g_2;

/**
 * Singleton event for the ask-again-next-version button.
 */
public final class AskAgainNextVersionEvent extends g_2 {
    public static final AskAgainNextVersionEvent INSTANCE = new AskAgainNextVersionEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality depends only on type, so any instance equals INSTANCE. The constant hash code
        // stays consistent with this.
        if (!(o instanceof AskAgainNextVersionEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1414341796;
    }

    @Override
    public final String toString() {
        return "OnClickAskAgainNextVersion";
    }
}
