package kotlin.jvm.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.normedex.config.AppConfig;

/**
 * Short-named app helpers: share a link, render a Bundle for the log, read an AppConfig flag.
 */
public final class r_2 {
    private r_2() {
    }

    /** Opens the share sheet, titled chooserTitle, for message followed by link. */
    public static void A(String chooserTitle, String message, Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message + "\n" + link);
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    /** The boolean AppConfig field of that name; false when there is none. */
    public static boolean n(String name) {
        try {
            return AppConfig.class.getField(name).getBoolean(null);
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            return false;
        }
    }

    /** The bundle's entries as "{key=value, ...}". */
    public static String o(Bundle bundle) {
        StringBuilder sb = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            if (sb.length() > 1) {
                sb.append(", ");
            }
            sb.append(key).append('=').append(bundle.get(key));
        }
        return sb.append('}').toString();
    }
}
