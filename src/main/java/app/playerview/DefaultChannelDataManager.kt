package app.playerview

import android.app.Activity
import app.player5.ChannelDataSource

/**
 * What the channel fragment hands the live player (ChannelPlayerView.setChannelDataManager): the
 * channel data source, prepared for the activity that plays it.
 */
abstract class DefaultChannelDataManager {

    /** The source the player reads its channels from. */
    var dataSource: ChannelDataSource? = null
        private set

    fun setDataSource(source: ChannelDataSource) {
        dataSource = source
    }

    /** The data source serving the player of this activity. */
    abstract fun createDataSource(activity: Activity): ChannelDataSource
}
