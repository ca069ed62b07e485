/*
 * Decides what the channel player does once an ad roll finishes, by branching on the ad state
 * passed in. A content-pool state with a pending mid-roll fetches fresh URLs and resumes the
 * current schedule. Any other content-pool roll, and the idle state, move on to the next schedule
 * or re-tune the channel. The empty-roll and loading states start the stream from the stored or
 * computed seek position, and a pending ad roll resumes after a mid-roll. Every branch reads or
 * writes the player's now-playing lineup, schedule, seek position or loaded URLs, and reports
 * failures through the player's error callbacks.
 */
package app.player5

import ads.instream.AdRollEmpty
import ads.instream.AdRollPending
import ads.instream.BaseState
import ads.instream.ContentPoolState
import ads.instream.IdleState
import ads.instream.LoadingState
import com.normedex.lib.utils.Log

/**
 * This is a suspend function, so the URL fetches, schedule lookups and playback calls below may
 * suspend. Only the two corrected-schedule paths return early. Each matched state ends in a play
 * call, a schedule switch, a channel re-tune, a pending-change handoff, an error callback or a
 * logged ignore. Unmatched states fall into the empty else branch and do nothing.
 */
internal suspend fun liAdsCompletedCoroutine(
    state: BaseState,
    player: ChannelPlayerView,
) {

    when (state) {
        is ContentPoolState -> {
            val midrollOrPostRoll = state.midrollOrPostRoll
            // Only a pending mid-roll inside the content pool resumes the same programme. Any
            // other roll value is treated as the pool having finished, and the player moves on.
            if (midrollOrPostRoll == AdRollPending.INSTANCE) {
                try {
                    val nowPlayingLineupDTO = player.nowPlayingLineup
                    val nowPlayingScheduleDTO = player.nowPlayingSchedule

                    // Keys are locked before the URL fetch, under the same label used in the
                    // pending ad-roll branch further down.
                    player.lockKeys("beforeGetUrls(MidRoll)")

                    val channelDataManager = player.getChannelDataManagerOf() as TytChannelData

                    // The !! throws when no lineup is playing. That exception, like a failed cast
                    // or a failed getUrls call, lands in the catch below and becomes error 5604.
                    player.loadServiceUrlDTO = channelDataManager.getUrls(
                        nowPlayingLineupDTO!!,
                        nowPlayingScheduleDTO
                    )

                    val channelSeekToPosition = player.channelSeekPosition
                    // A stored seek position above zero takes priority. A stored value of 0 or -1
                    // falls back to the manager's computed position for this lineup and schedule.
                    // For example, a stored 120000 plays from 120000, while -1 plays from whatever
                    // getSeekToPosition returns.
                    if (channelSeekToPosition > 0) {
                        player.playVideo(player.loadServiceUrlDTO, channelSeekToPosition)
                    } else {
                        val seekToPosition = channelDataManager.getSeekToPosition(
                            nowPlayingLineupDTO,
                            nowPlayingScheduleDTO
                        )
                        player.playVideo(player.loadServiceUrlDTO, seekToPosition)
                    }
                } catch (e: Exception) {
                    // Every exception in this block is logged and reported as code 5604 without
                    // the alternate text. Nothing is rethrown, so the coroutine finishes normally.
                    e.printStackTrace()
                    com.bumptech.glide.l_2.f("onLiAdsCompleted midroll exception ", e.message, "ChannelPlayerView")
                    player.callbackErrorWithCode<Any>(
                        code = 5604,
                        useAlternateTextId = false
                    )
                }
            } else {
                Log.c(
                    "ChannelPlayerView",
                    "onLiAdsCompleted ContentPool contain other roll " + midrollOrPostRoll + ", change next schedule"
                )

                // The null checks give a layered fallback. A missing lineup reports error 5601,
                // and a missing schedule re-tunes the lineup. Only when both are present is the
                // next schedule looked at.
                val nowPlayingLineupDTO = player.nowPlayingLineup
                if (nowPlayingLineupDTO != null) {
                    val nowPlayingScheduleDTO = player.nowPlayingSchedule

                    if (nowPlayingScheduleDTO != null) {
                        val channelManager =
                            player.getChannelDataManagerOf() as TytChannelData
                        // In playout mode the next schedule is played directly when one exists.
                        // When getNextSchedule returns null, the whole channel is re-tuned
                        // instead.
                        if (player.isPlayoutMode) {
                            val nextSchedule = channelManager.getNextSchedule(
                                nowPlayingLineupDTO,
                                nowPlayingScheduleDTO
                            )
                            if (nextSchedule == null) {
                                androidx.tvprovider.media.tv.a.r(
                                    "onLiAdsCompleted PostRoll, ",
                                    nowPlayingLineupDTO.noAndTitle,
                                    " 找不到下一個 schedule，重轉台",
                                    "ChannelPlayerView"
                                )

                                player.onChannelChange(nowPlayingLineupDTO)
                            } else {
                                androidx.tvprovider.media.tv.a.r(
                                    "onLiAdsCompleted PostRoll, ",
                                    nowPlayingLineupDTO.noAndTitle,
                                    " 往下一個 schedule 順播",
                                    "ChannelPlayerView"
                                )

                                player.changeChannelWithSchedule(
                                    nowPlayingLineupDTO,
                                    nextSchedule
                                )
                            }
                        } else {
                            // the schedule still being current means content_pool ended early
                            val refreshSchedule = channelManager.loadProgramSchedule(nowPlayingLineupDTO)
                            // The refreshed schedule counts as the current one only if its id,
                            // start time and station id all match. Then, if the next schedule
                            // starts exactly at the refreshed end time (for example, end 3600 and
                            // next start 3600), the early end is reported and the next schedule
                            // plays. The early return stops the re-tune below from also running.
                            if (refreshSchedule != null &&
                                refreshSchedule.id == nowPlayingScheduleDTO.id &&
                                refreshSchedule.startTime == nowPlayingScheduleDTO.startTime &&
                                refreshSchedule.stationId == nowPlayingScheduleDTO.stationId) {
                                val nextSchedule = channelManager.getNextSchedule(
                                    nowPlayingLineupDTO,
                                    refreshSchedule
                                )
                                if (nextSchedule != null) {
                                    if (nextSchedule.startTime == refreshSchedule.endTime) {
                                        Log.c(
                                            "ChannelPlayerView",
                                            "偵測到 content_pool 在 下個 schedule 前中斷，不正常，但已校正 $nextSchedule"
                                        )
                                        player.adPlayerView.reportError(
                                            message = "content_pool 中斷在下個 schedule 前，不算正常，但已校正"
                                        )
                                        // State moves to loading before the schedule switch, in
                                        // the same order the re-tune path below uses.
                                        player.changeState(LoadingEvent)
                                        player.changeChannelWithSchedule(nowPlayingLineupDTO, nextSchedule)
                                        return
                                    }
                                }
                            }

                            // Reached when the refresh is null or differs from the current
                            // schedule, when there is no next schedule, or when the next schedule
                            // does not start at the refreshed end time. In all of these cases the
                            // channel is re-tuned from scratch.
                            player.changeState(LoadingEvent)
                            Log.c(
                                "ChannelPlayerView",
                                "onLiAdsCompleted ContentPool, ${nowPlayingLineupDTO.noAndTitle}, " +
                                        "nowPlayingScheduleDTO = $nowPlayingScheduleDTO"
                            )
                            player.onChannelChange(nowPlayingLineupDTO)
                        }
                    } else {
                        // With no current schedule there is nothing to advance from, so the lineup
                        // is re-tuned after switching to loading.
                        player.changeState(LoadingEvent)
                        Log.c(
                            "ChannelPlayerView",
                            "onLiAdsCompleted ContentPool, ${nowPlayingLineupDTO.noAndTitle}, " +
                                    "nowPlayingScheduleDTO = $nowPlayingScheduleDTO"
                        )
                        player.onChannelChange(nowPlayingLineupDTO)
                    }
                } else {
                    // With no lineup there is nothing to re-tune, so only error 5601 is reported.
                    player.callbackError<Any>(
                        code = 5601,
                        message = "",
                        needMaintenanceMessage = false
                    )
                }
            }
        }
        // The empty-roll and loading states share one path, which starts content playback after a
        // pre-roll or jingle.
        AdRollEmpty.INSTANCE,
        LoadingState.INSTANCE -> {
            Log.d(
                "ChannelPlayerView",
                "onJingleComplete, ${player.playerState}" +
                        ", channelSeekToPosition = ${player.channelSeekPosition}" +
                        ", setupMidrollDetector"
            )
            val pendingState = player.playerState
            // A pending channel change takes priority. The player's handler receives both the ad
            // state and the pending state, and no playback starts here.
            if (pendingState is ChannelChangePending) {
                player.handlePendingAdCompleted(state, pendingState)
            } else {
                val nowPlayingLineupDTO = player.nowPlayingLineup
                if (nowPlayingLineupDTO != null) {
                    val nowPlayingScheduleDTO = player.nowPlayingSchedule
                    // A value of -1 marks "no stored seek position". Only then is a position
                    // computed and stored, so an existing stored value, including 0, is reused as
                    // it is.
                    if (player.channelSeekPosition == -1L) {
                        val channelDataManager = player.getChannelDataManagerOf() as TytChannelData
                        player.setChannelSeekToPosition2(
                            channelDataManager.getSeekToPosition(
                                nowPlayingLineupDTO,
                                nowPlayingScheduleDTO
                            ),
                            "onPrerollOrJingleComplete"
                        )
                    }

                    // This plays the loadServiceUrlDTO already on the player. Unlike the mid-roll
                    // paths, no URLs are fetched again here.
                    player.playVideo(player.loadServiceUrlDTO, player.channelSeekPosition)
                } else {
                    Log.c(
                        "ChannelPlayerView",
                        "onLiAdsCompleted $state, loadServiceUrlDTO not null, " +
                                "but nowPlayingLineupDTO is null"
                    )
                    player.callbackErrorWithCode<Any>(
                        code = 5601,
                        useAlternateTextId = false
                    )
                }
            }
        }
        AdRollPending.INSTANCE -> {
            try {
                // If content is already playing, this completion is ignored, so a second mid-roll
                // completion does not restart playback.
                val contentPlayerIsPlaying = player.playerView.isPlaying
                if (contentPlayerIsPlaying) {
                    Log.c("ChannelPlayerView", "onMidrollComplete but contentPlayer isPlaying=true, ignore ")
                } else {
                    val pendingState = player.playerState
                    if (pendingState is ChannelChangePending) {
                        player.handlePendingAdCompleted(state, pendingState)
                    } else {
                        val nowPlayingLineupDTO = player.nowPlayingLineup
                        val nowPlayingScheduleDTO = player.nowPlayingSchedule
                        player.lockKeys("beforeGetUrls(MidRoll)")
                        Log.c(
                            "ChannelPlayerView",
                            "onMidrollComplete, channelSeekToPosition = ${player.channelSeekPosition}"
                        )

                        val channelDataManager = player.getChannelDataManagerOf() as TytChannelData

                        // The !! throws on a null lineup, and the catch below turns that into
                        // error 5604.
                        player.loadServiceUrlDTO =
                            channelDataManager.getUrls(nowPlayingLineupDTO!!, nowPlayingScheduleDTO)
                        // The stored seek position is passed as it is, so it may be -1 when
                        // nothing was stored.
                        player.playVideo(player.loadServiceUrlDTO, player.channelSeekPosition)

                        // Once a stored position of 0 or more has been passed to playback, it is
                        // reset to -1. The next completion then computes a fresh position instead
                        // of reusing this one.
                        if (player.channelSeekPosition >= 0L) {
                            player.setChannelSeekToPosition2(-1, "onMidrollComplete after seek")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                com.bumptech.glide.l_2.f("onLiAdsCompleted midroll exception ", e.message, "ChannelPlayerView")
                player.callbackErrorWithCode<Any>(
                    code = 5604,
                    useAlternateTextId = false
                )
            }
        }
        // The idle state is handled as the end of a post-roll. With a lineup present, state goes
        // to loading and the player's now-playing lineup is cleared. A missing lineup reports
        // error 5601.
        IdleState.INSTANCE -> {
            val nowPlayingLineupDTO = player.nowPlayingLineup
            if (nowPlayingLineupDTO != null) {
                player.changeState(LoadingEvent)
                // The player's lineup is cleared before the next step is chosen, so everything
                // below uses the local nowPlayingLineupDTO captured above.
                player.assignNowPlayingLineup(null, "LiAdsRoll.PostRoll")
                com.bumptech.glide.l_2.f(
                    "onLiAdsCompleted PostRoll, ",
                    nowPlayingLineupDTO.noAndTitle,
                    "ChannelPlayerView"
                )
                val nowPlayingScheduleDTO = player.nowPlayingSchedule
                if (nowPlayingScheduleDTO == null) {
                    androidx.tvprovider.media.tv.a.r(
                        "onLiAdsCompleted PostRoll, ",
                        nowPlayingLineupDTO.noAndTitle,
                        " nowPlayingScheduleDTO = null, 重轉台",
                        "ChannelPlayerView"
                    )
                    player.onChannelChange(nowPlayingLineupDTO)
                } else {
                    val channelManager =
                        player.getChannelDataManagerOf() as TytChannelData
                    // There are three paths here. A playout channel in playout mode advances to
                    // the next schedule. A playout channel outside playout mode repeats the
                    // content-pool early-end check from above. Any other channel advances to the
                    // next schedule, or re-tunes when there is none.
                    if (channelManager.epgRuleUtils.isPlayoutChannel(nowPlayingLineupDTO.contentType)) {
                        if (player.isPlayoutMode) {
                            val nextSchedule = channelManager.getNextSchedule(
                                nowPlayingLineupDTO,
                                nowPlayingScheduleDTO
                            )
                            if (nextSchedule == null) {
                                androidx.tvprovider.media.tv.a.r(
                                    "onLiAdsCompleted PostRoll, ",
                                    nowPlayingLineupDTO.noAndTitle,
                                    " 找不到下一個 schedule，重轉台",
                                    "ChannelPlayerView"
                                )
                                player.onChannelChange(nowPlayingLineupDTO)
                            } else {
                                androidx.tvprovider.media.tv.a.r(
                                    "onLiAdsCompleted PostRoll, ",
                                    nowPlayingLineupDTO.noAndTitle,
                                    " 往下一個 schedule 順播",
                                    "ChannelPlayerView"
                                )

                                player.changeChannelWithSchedule(
                                    nowPlayingLineupDTO,
                                    nextSchedule
                                )
                            }
                        } else {
                            val refreshSchedule = channelManager.loadProgramSchedule(nowPlayingLineupDTO)
                            // This uses the same rule as the content-pool branch: the id, start
                            // time and station id must match, and the next schedule must start
                            // exactly at the refreshed end time. When all of that holds, the
                            // player switches to the next schedule and returns. Unlike the
                            // content-pool branch, nothing is logged first.
                            if (refreshSchedule != null &&
                                refreshSchedule.id == nowPlayingScheduleDTO.id &&
                                refreshSchedule.startTime == nowPlayingScheduleDTO.startTime &&
                                refreshSchedule.stationId == nowPlayingScheduleDTO.stationId) {
                                val nextSchedule = channelManager.getNextSchedule(
                                    nowPlayingLineupDTO,
                                    refreshSchedule
                                )
                                if (nextSchedule != null) {
                                    if (nextSchedule.startTime == refreshSchedule.endTime) {
                                        player.adPlayerView.reportError(
                                            message = "content_pool 中斷在下個 schedule 前，不算正常，但已校正"
                                        )
                                        player.changeState(LoadingEvent)
                                        player.changeChannelWithSchedule(nowPlayingLineupDTO, nextSchedule)
                                        return
                                    }
                                }
                            }

                            androidx.tvprovider.media.tv.a.r(
                                "onLiAdsCompleted PostRoll, ",
                                nowPlayingLineupDTO.noAndTitle,
                                " 偵測到 playout-ch，重轉台",
                                "ChannelPlayerView"
                            )
                            // This fallback covers a null or mismatched refresh, a missing next
                            // schedule, and a next schedule that does not start at the refreshed
                            // end time.
                            player.onChannelChange(nowPlayingLineupDTO)
                        }
                    } else {
                        // For non-playout channels no refresh is made; the next schedule is taken
                        // directly from the current one.
                        val nextSchedule = channelManager.getNextSchedule(
                            nowPlayingLineupDTO,
                            nowPlayingScheduleDTO
                        )
                        if (nextSchedule == null) {
                            androidx.tvprovider.media.tv.a.r(
                                "onLiAdsCompleted PostRoll, ",
                                nowPlayingLineupDTO.noAndTitle,
                                " 找不到下一個 schedule，重轉台",
                                "ChannelPlayerView"
                            )
                            player.onChannelChange(nowPlayingLineupDTO)
                        } else {
                            androidx.tvprovider.media.tv.a.r(
                                "onLiAdsCompleted PostRoll, ",
                                nowPlayingLineupDTO.noAndTitle,
                                " 往下一個 schedule 順播",
                                "ChannelPlayerView"
                            )
                            player.changeChannelWithSchedule(nowPlayingLineupDTO, nextSchedule)
                        }
                    }
                }
            } else {
                Log.c(
                    "ChannelPlayerView",
                    "onLiAdsCompleted PostRoll " +
                            "nowPlayingLineupDTO = $nowPlayingLineupDTO, callback error"
                )
                // A post-roll finishing without a lineup is reported as 5601, and the player state
                // is not changed.
                player.callbackErrorWithCode<Any>(
                    code = 5601,
                    useAlternateTextId = false
                )
            }
        }
        else -> {
        }
    }
}
