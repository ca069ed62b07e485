/*
 * Initialises the channel data with the key and turns the resulting state into either an error or
 * a ready player. Each failure sets ErrorState 5001, reports false through callback and raises a
 * frozen 5600 error. Success attaches a PAL config once, loads lineups, channels, category and the
 * default lineup, then pauses and reports true. Any other state throws
 * NoWhenBranchMatchedException.
 */
package app.player5

import app.pal.PalConfig
import com.google.ads.interactivemedia.pal.ConsentSettings
import com.google.ads.interactivemedia.pal.NonceLoader
import com.normedex.lib.utils.Log
import v2.fetchAllLineups

suspend fun initChannelData(
    scope: ChannelPlayerView,
    key: String,
    callback: (Boolean) -> Unit
) {
    // Init lineup data

    val result = (scope.getChannelDataManagerOf() as TytChannelData).init(key)


    // Each branch returns, so at most one handles a result.
    if (result == InitState.QueryAllLineupError) {
        scope.changeState(
            ErrorState(
                5001,
                "資料初始化失敗，請稍候再試 (QueryAllLineupError)"
            )
        )
        callback(false)

        scope.callbackError(
            errorCode = 5600,
            errorMessage = "資料初始化失敗，請稍候再試 (DownloadSqliteError)",
            freeze = true
        )
        return
    }

    if (result == InitState.ConfigError) {
        scope.changeState(
            ErrorState(
                5001,
                "資料初始化失敗，請稍候再試 (GetConfigError)"
            )
        )
        callback(false)

        scope.callbackError(
            errorCode = 5600,
            errorMessage = "資料初始化失敗，請稍候再試 (GetConfigError)",
            freeze = true
        )
        return
    }

    // InitFailure is matched by type; its cause message goes into the error text, and a null cause
    // prints as "null".
    if (result is InitFailure) {
        scope.changeState(
            ErrorState(
                5001,
                "資料初始化失敗，請稍候再試 (InitException)"
            )
        )
        callback(false)

        scope.callbackError(
            errorCode = 5600,
            errorMessage = "資料初始化失敗，請稍候再試 (InitException : ${result.cause?.message})",
            freeze = true
        )
        return
    }

    if (result == InitState.DownloadSqliteError) {
        Log.error("ChannelPlayerView", "init error , ${result}")
        scope.changeState(
            ErrorState(
                5001,
                "資料初始化失敗，請稍候再試 (QueryAllLineupError)"
            )
        )
        callback(false)

        // Unlike the other failures, this path reports only the code, with no custom message.
        scope.callbackErrorWithCode(errorCode = 5600, freeze = true)

        return
    }

    if (result == InitState.Success) {
        Log.error("ChannelPlayerView", "[init flow] getChannelDataManager.init success , ${result}")
        kotlin.run {
            Log.info("ChannelPlayerView", "[init flow] read palsdk start")
            val channelDataManager = scope.getChannelDataManagerOf() as TytChannelData
            // The PAL config is built only when none is attached, so a repeated init keeps the
            // existing one.
            if (channelDataManager.pal == null) {

                val palConfig = PalConfig()
                val context = scope.context
                // pal sdk
                try {
                    // Storage is disallowed in the consent settings; if building them or the
                    // NonceLoader throws, the error is logged and palConfig is still attached.
                    val consentSettings = ConsentSettings.builder().allowStorage(false).build()
                    palConfig.nonceLoader = NonceLoader(context, consentSettings)
                    palConfig.consentSettings = consentSettings
                } catch (e: Exception) {
                    Log.error("PalSdk", "init pal sdk exception : ${e.message}")
                }
                channelDataManager.pal = palConfig
                Log.info("TytChannelData", "setPalSdk : ${palConfig}")
            }
            Log.warn("ChannelPlayerView", "[init flow] read palsdk end")
        }



        Log.info("ChannelPlayerView", "[init flow] read initialData start")
        scope.lineupList = scope.getChannelDataManagerOf().fetchAllLineups()


        // The listener gets the full lineup list before the channel list, category and lineUp are
        // loaded.
        scope.onGroupLineupReadyListener?.invoke(scope.lineupList)

        scope.allChannels = (scope.getChannelDataManagerOf() as TytChannelData).loadChannelList()
        scope.findDefaultCategory()

        scope.lineUp = (scope.getChannelDataManagerOf() as TytChannelData).getLineUp()

        Log.warn("ChannelPlayerView", "[init flow] read initialData end")


        // The default lineup becomes now-playing, and the state is set to Paused, not playing.
        scope.assignNowPlayingLineup((scope.getChannelDataManagerOf() as TytChannelData).getDefaultLineup(), "InitEvent.Success")


        scope.changeState(SimpleState.Paused)
        callback(true)
        return
    }

    // Reached only when the result matches none of the checks above.
    throw NoWhenBranchMatchedException()


}
