/*
 * Builds quality labels from the Context's resources and opens one SharedPreferences file, once in
 * the constructor, and keeps both with the Context.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import resolution.QualityLabels;

public final class AppResources {
    public final Context context;
    public final QualityLabels resourceStrings;
    public final SharedPreferences preferences;

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public AppResources(Context context) {
        this.context = context;
        resourceStrings = new QualityLabels(context.getResources());
        // MODE_PRIVATE keeps the file to this app; getPreferences returns this same instance.
        preferences = context.getSharedPreferences("com.normedex.tyt.pref", Context.MODE_PRIVATE);
    }
}
