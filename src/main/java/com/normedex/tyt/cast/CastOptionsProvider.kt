/*
 * Supplies the Cast framework's configuration: the receiver app id from resources, a media
 * notification, CastIntentActivity as the expanded controller, Android-receiver-compatible launch
 * options and the reconnection service. getCastOptions builds the notification options first,
 * wraps them in CastMediaOptions, and passes those together with the launch options into the final
 * CastOptions.
 */
package com.normedex.tyt.cast

import android.content.Context
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.normedex.lib.utils.Log
import com.normedex.tyt.R

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        Log.info(TAG, "CastOptionsProvider getCastOptions(), cast_app_id = ${context.getString(R.string.cast_app_id)}")

        // The rewind and forward slots get the 30-second icons. setActions lists three actions,
        // and the int array picks indices into that list for the compact notification view: 1 is
        // ACTION_FORWARD and 2 is ACTION_STOP_CASTING, so rewind appears only in the expanded
        // notification.
        val notificationOptions = NotificationOptions.Builder()
            .setForward10DrawableResId(R.drawable.player_button_forward30)
            .setRewind10DrawableResId(R.drawable.player_button_rewind30)
            .setActions(
                listOf(
                    MediaIntentReceiver.ACTION_REWIND,
                    MediaIntentReceiver.ACTION_FORWARD,
                    MediaIntentReceiver.ACTION_STOP_CASTING
                ),
                intArrayOf(1, 2)
            )
            .build()
        val castMediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(CastIntentActivity::class.java.name)
            .build()

        val launchOptions = LaunchOptions.Builder()
            .setAndroidReceiverCompatible(true)
            .build()

        return CastOptions.Builder()
            .setEnableReconnectionService(true)
            .setReceiverApplicationId(context.getString(R.string.cast_app_id))
            .setLaunchOptions(launchOptions)
            .setCastMediaOptions(castMediaOptions)
            .build()
    }

    /**
     * Returning null means no session providers are added beyond the default Cast one.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null

    companion object {
        private const val TAG = "CastSenderHelper"
    }
}
