package api.factory;

import com.bumptech.glide.g_2;

/**
 * Singleton event for the feedback button.
 */
public final class IWantToSaySomethingEvent extends g_2 {
    public static final IWantToSaySomethingEvent INSTANCE = new IWantToSaySomethingEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality depends only on type, so any instance equals INSTANCE. The constant hash code
        // stays consistent with this.
        if (!(o instanceof IWantToSaySomethingEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1719406913;
    }

    @Override
    public final String toString() {
        return "OnClickIWantToSaySomething";
    }
}
