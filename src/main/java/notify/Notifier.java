package notify;

import com.normedex.lib.utils.Log;

/**
 * Tells the developer of a short message (here: the log). show's mask marks the arguments left at
 * their defaults (2: the duration).
 */
public final class Notifier {
    public static final Notifier INSTANCE = new Notifier();

    private Notifier() {
    }

    public static void show(Notifier notifier, String text, int duration, int mask) {
        Log.info("Notifier", (mask & 2) != 0 ? text : text + " (" + duration + ")");
    }
}
