package kotlin.jvm.internal;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a plain text through the system chooser (the about page's long presses use it).
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    public static void share(String chooserTitle, String subject, Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
