package config

import com.normedex.tyt.debug.DebugConfig

/**
 * The debug panel's saved settings (annotations.debugConfig) as the player screens read them:
 * player debug view, crazy mid-rolls and the sleep limits of channels and VOD.
 */
object DebugConfigHolder {

    /** Null until the debug panel has saved a config. */
    val debugConfig: Settings? get() = annotations.debugConfig?.let { Settings(it) }

    class Settings(private val config: DebugConfig) {
        fun isEnablePlayerDebugView(): Boolean = config.isEnablePlayerDebugView

        fun isCrazyMidRollVod(): Boolean = config.isCrazyMidRollVod

        fun getSleepTimeForChannel(): Long = config.sleepTimeForChannel

        fun getSleepTimeForVod(): Long = config.sleepTimeForVod
    }
}
