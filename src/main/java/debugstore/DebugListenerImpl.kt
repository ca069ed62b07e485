package debugstore

import android.content.Context

/**
 * Keeps the debug config JSON in the preferences loadDebugConfig reads.
 */
class DebugListenerImpl(@JvmField val appContext: Context) : DebugListener {
    /** Stores json as the debug config; an empty string leaves no config. */
    fun save(json: String) {
        appContext.getSharedPreferences("com.normedex.tyt.debug.pref", Context.MODE_PRIVATE).edit()
            .putString("com.normedex.tyt.debug.pref.debug_config", json).apply()
    }
}
