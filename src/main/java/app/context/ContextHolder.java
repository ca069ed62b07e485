package app.context;

import android.content.Context;

/**
 * The application context the singleton graph was built with.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
