// The app's small logging helpers: a prefix and a value joined into one log line under a tag,
// and a Firebase Analytics event that hands back its bundle for the caller's own log line.
package logging

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.normedex.lib.utils.Log

object AppLog {
    @JvmStatic
    fun log(prefix: String, value: Any?, tag: String) {
        Log.error(tag, prefix + value)
    }

    @JvmStatic
    fun logConcat(prefix: String, value: Any?, tag: String) = log(prefix, value, tag)

    /** Sends the event with params and returns result (the callers pass the same bundle). */
    @JvmStatic
    fun logEvent(context: Context, name: String, params: Bundle, result: Bundle): Bundle {
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
        return result
    }
}
