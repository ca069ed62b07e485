/*
 * Switches the channel player to a new lineup and optional schedule. It first records the lineup
 * and schedule, or defers the change while a preroll ad is playing. It then builds the ad spec
 * from the lineup's liads entry and corner logos, and sets up mid-roll detection by channel type.
 * Last, it fetches the stream URLs and either replays directly after an Ended state or resolves a
 * seek position and loads the preroll. ChannelPlayerView, adPlayerView and the channel data
 * manager share the state; each path except the missing-lineup error ends by clearing
 * pendingChannelChange.
 */
package app.player5

import app.ads.AdUtils
import ads.instream.RollAdManager
import app.asset.AssetIdBuilder
import app.usecase.AdFactory
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.normedex.lib.utils.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject

/**
 * Lineup and schedule are stored before the preroll check, so a deferred change still has the new
 * now-playing values when ChannelChangePending resumes.
 */
internal suspend fun ChannelPlayerView.onChannelChange(epgLineupDTO: EpgLineupDTO, epgScheduleDTO: EpgScheduleDTO?) {
    this.assignNowPlayingLineup(epgLineupDTO, "onChannelChange(EpgLineupDTO, EpgScheduleDTO?)")
    val tytChannelData = this.getChannelDataManagerOf() as TytChannelData
    val contentType = epgLineupDTO.contentType
    this.scheduleList = tytChannelData.epgRepo.getScheduleList(contentType, epgLineupDTO.stationId.toString())
    this.channelReady = false
    this.setNowPlayingSchedule(epgScheduleDTO, "onChannelChange")
    Log.warn("ChannelPlayerView", "onChannelChange nowPlayingScheduleDTO = " + this.nowPlayingSchedule)
    // Both checks must hold; an ad that is not a preroll does not defer the change.
    if (this.adPlayerView.isPlayingAd() && this.adPlayerView.isPlayingPreroll()) {
        Log.error("ChannelPlayerView", "onChannelChange isPlayingAd = true, OnChannelChangePendingFromAd , epgLineupDTO = " + epgLineupDTO.noAndTitle)
        this.changeState(ChannelChangePending(epgLineupDTO, epgScheduleDTO))
        this.pendingChannelChange = null
        return
    }
    // The lineup is fetched lazily once and then reused from the view field.
    if (this.lineUpDTO == null) {
        this.lineUpDTO = tytChannelData.getLineUp()
    }
    val lineUpDTO = this.lineUpDTO
    val liads = if (lineUpDTO != null) lineUpDTO.liads else null
    // This is null when the lineup is missing, it has no liads map, or the map lacks this lineup's
    // liad key.
    val liads3DTO = if (lineUpDTO == null || liads == null) null else liads[epgLineupDTO.liad]
    if (liads3DTO == null) {
        this.adPlayerView.appendDebugLog("\u2606\u2605\u2606 LiAds is null, \u4e5f\u8a31 Acs2Channel API \u6709\u554f\u984c, client \u8981\u4e0d\u5230 LiAds \u2606\u2605\u2606")
        Log.error("ChannelPlayerView", "LiAds is null, \u4e5f\u8a31 Acs2Channel API \u6709\u554f\u984c, client \u8981\u4e0d\u5230 LiAds")
    }
    val contains = liads3DTO != null
    Log.error("ChannelPlayerView", "liadsId = " + epgLineupDTO.liad + ", liads3DTO = " + liads3DTO)
    this.adPlayerView.appendDebugLog(epgLineupDTO.noAndTitle + " liad id = " + epgLineupDTO.liad + ", is (GetLineupLite or Acs2Channel) API contain liad id = " + contains)
    // On a miss, the available keys go to the debug log, each followed by a separator, the last
    // one included.
    if (!contains) {
        val lineUpDTO2 = this.lineUpDTO
        val liads2 = if (lineUpDTO2 != null) lineUpDTO2.liads else null
        if (liads2 == null || liads2.isEmpty()) {
            this.adPlayerView.appendDebugLog("(GetLineupLite or Acs2Channel) API liads map empty")
        } else {
            var str = ""
            for (key in liads2.keys) {
                str = str + key + "\u3001"
            }
            this.adPlayerView.appendDebugLog("(GetLineupLite or Acs2Channel) API liads key : " + str)
        }
    }
    // buildAdSpec receives liads3DTO even when it is null, so midrollSchedule may be null and
    // every later use is null-guarded.
    val midrollSchedule = this.adSpecBuilder.buildAdSpec(liads3DTO)
    // Logo objects are built even without a schedule; in that case they are only logged.
    val tl = ChannelPlayerView.createLogoAdObject(epgLineupDTO.tlLogo, "TL", epgLineupDTO.name)
    if (midrollSchedule != null) {
        midrollSchedule.fallbackAd = AdFactory.mapAdObject(tl)
    }
    Log.info("ChannelPlayerView", "setupLogoNormalization TL = " + tl)
    val tr = ChannelPlayerView.createLogoAdObject(epgLineupDTO.trLogo, "TR", epgLineupDTO.name)
    if (midrollSchedule != null) {
        midrollSchedule.defaultAd = AdFactory.mapAdObject(tr)
    }
    Log.info("ChannelPlayerView", "setupLogoNormalization TR = " + tr)
    val bl = ChannelPlayerView.createLogoAdObject(epgLineupDTO.blLogo, "BL", epgLineupDTO.name)
    if (midrollSchedule != null) {
        midrollSchedule.currentAd = AdFactory.mapAdObject(bl)
    }
    Log.info("ChannelPlayerView", "setupLogoNormalization BL = " + bl)
    val br = ChannelPlayerView.createLogoAdObject(epgLineupDTO.brLogo, "BR", epgLineupDTO.name)
    if (midrollSchedule != null) {
        midrollSchedule.lastAd = AdFactory.mapAdObject(br)
    }
    Log.info("ChannelPlayerView", "setupLogoNormalization BR = " + br)
    // Optional asset config; "ig_pr_ch" clears the preroll element ids.
    try {
        // A missing asset throws and is caught below. A file without the ig_pr_ch key makes
        // getBoolean throw too, so that case also logs "not found".
        val buffer = BufferedReader(InputStreamReader(this.context.assets.open("rd_config.json"), Charsets.UTF_8), 8192)
        val text = buffer.use { it.readText() }
        if (text.isNotEmpty()) {
            val jSONObject = JSONObject(text)
            Log.error("ChannelPlayerView", "detect rd_config.json = $jSONObject")
            if (jSONObject.getBoolean("ig_pr_ch") && midrollSchedule != null) {
                midrollSchedule.prerolls?.elementIds?.clear()
            }
        }
    } catch (e: Exception) {
        Log.warn("ChannelPlayerView", "rd_config.json not found")
    }
    this.adPlayerView.setAdSpec(midrollSchedule)
    // Both fields fall back to -1 when there is no schedule or no midrolls.
    this.preRollCount = midrollSchedule?.midrolls?.minInterval ?: -1
    this.lastNowPlayingIndex = midrollSchedule?.midrolls?.reqTimeshift ?: -1
    // With no schedule or a live content type, mid-roll checking is turned off: the checker is
    // cleared and the detector reset.
    if (epgScheduleDTO == null || tytChannelData.epgRuleUtils.isLive(contentType)) {
        Log.error("ChannelPlayerView", "setupMidrollDetector live ignore")
        (this.adPlayerView.liAdsHandler as RollAdManager).setAdScheduleChecker(null)
        this.adPlayerView.midrollDetector.reset()
    } else {
        Log.info("ChannelPlayerView", "setAdSchedule timeCodes = " + epgScheduleDTO.timeCodes + ", timeCodeDurations = " + epgScheduleDTO.timeCodeDurations)
        val simpleDateFormat = SimpleDateFormat("MM/dd HH:mm:ss", Locale.TAIWAN)
        val format = simpleDateFormat.format(System.currentTimeMillis())
        val format2 = simpleDateFormat.format(epgScheduleDTO.endTime)
        val str2 = epgScheduleDTO.title
        val str3 = epgScheduleDTO.subTitle
        Log.info("ChannelPlayerView", "現在時間 : " + format + ", \n現在節目的結束時間 : " + format2 + " (" + str2 + " " + str3 + ")")
        // Playout channels get a schedule-time list shifted by reqTimeshift, or 0 when absent.
        // Other types use the schedule's raw time codes.
        if (tytChannelData.epgRuleUtils.isPlayoutChannel(contentType)) {
            val i = midrollSchedule?.midrolls?.reqTimeshift ?: 0
            val liAdsScheduleTimeList = AdUtils.createLiAdsScheduleTimeList(epgScheduleDTO, i)
            Log.info("ChannelPlayerView", "setupMidrollDetector setMidRollSchedule = $liAdsScheduleTimeList")
            this.adPlayerView.setMidRollSchedule(liAdsScheduleTimeList)
        } else {
            Log.info("ChannelPlayerView", "setupMidrollDetector setMidRollTimeCodes = " + epgScheduleDTO.getTimeCodesInt())
            this.adPlayerView.setMidRollTimeCodes(epgScheduleDTO.getTimeCodesInt())
        }
        // When enabled, this block replaces the mid-roll setup above and lowers the minimum
        // interval to 10. It branches on the schedule's channelContentType string, not on the
        // lineup's contentType.
        if (!this.enableCrazyMidRoll) {
            Log.error("ChannelPlayerView", "checkCrazyMidrollConfig fail")
        } else {
            val arrayList = ArrayList<Int>()
            val arrayList2 = ArrayList<Int>()
            val equals = epgScheduleDTO.channelContentType == "playout-channel"
            this.adPlayerView.appendDebugLog("------> enableCrazyMidRoll")
            this.adPlayerView.setMinInterval(10)
            if (equals) {
                // The progression runs 10, 130, 250 … 7090, which is 60 entries. Each entry is
                // paired with a 60 in arrayList2 for buildAdSchedule.
                val intRange = (10 until 7200) step 120
                var i2 = intRange.first
                val i3 = intRange.last
                val i4 = intRange.step
                // This guard and loop walk the progression inclusively. With these constants the
                // guard is always true.
                if ((i4 > 0 && i2 <= i3) || (i4 < 0 && i3 <= i2)) {
                    while (true) {
                        arrayList.add(i2)
                        arrayList2.add(60)
                        if (i2 == i3) {
                            break
                        } else {
                            i2 += i4
                        }
                    }
                }
                this.adPlayerView.setMidRollSchedule(AdUtils.buildAdSchedule(epgScheduleDTO.startTime, epgScheduleDTO.endTime, arrayList, arrayList2, epgScheduleDTO.length, 0))
            } else if (epgScheduleDTO.channelContentType == "vod-channel") {
                arrayList.clear()
                // This progression runs 10, 40, 70 … 7180, which is 240 time codes.
                val intRange2 = (10 until 7200) step 30
                var i5 = intRange2.first
                val i6 = intRange2.last
                val i7 = intRange2.step
                if ((i7 > 0 && i5 <= i6) || (i7 < 0 && i6 <= i5)) {
                    while (true) {
                        arrayList.add(i5)
                        if (i5 == i6) {
                            break
                        } else {
                            i5 += i7
                        }
                    }
                }
                this.adPlayerView.setMidRollTimeCodes(arrayList)
            } else {
                this.adPlayerView.setMidRollTimeCodes(epgScheduleDTO.getTimeCodesInt())
            }
        }
    }
    // Loading is shown and keys are locked before the URL request, which can take a while. The
    // request's elapsed time is reported to playerView.
    ChannelPlayerView.setChannelLoading(this, true)
    this.lockKeys("beforeGetUrls")
    this.adPlayerView.setContentAssetId(AssetIdBuilder.build(epgLineupDTO, epgScheduleDTO))
    val currentTimeMillis = System.currentTimeMillis()
    loadServiceUrl = tytChannelData.getUrls(epgLineupDTO, epgScheduleDTO)
    this.playerView.setOnGetVideoUrlFromServerTime(System.currentTimeMillis() - currentTimeMillis)
    val ld = loadServiceUrl
    this.adPlayerView.liAdsLogoView?.reset2()
    // When getUrls returns null, ads stay enabled.
    this.adPlayerView.setIsPlayAd(ld?.isPlayAds ?: true)
    // After an Ended state, playback restarts directly without loadPreroll. A seek position is
    // computed only when the field holds the -1 unset marker.
    if (this.currentState == SimpleState.Ended) {
        Log.error("ChannelPlayerView", "onErrorRetry")
        this.nowPlayingLineup?.run {
            if (this@onChannelChange.channelSeekPosition == -1L) {
                this@onChannelChange.setChannelSeekToPosition2(tytChannelData.getSeekToPosition(this, this@onChannelChange.nowPlayingSchedule), "OnErrorRetry")
            }
            ChannelPlayerView.playVideo(this@onChannelChange, loadServiceUrl, this@onChannelChange.channelSeekPosition)
        } ?: run {
            // This path returns before the final line, so pendingChannelChange keeps its current
            // value.
            this@onChannelChange.callbackError(5601, "", false)
            return
        }
    } else {
        val lineup = this.nowPlayingLineup
        if (lineup != null && this.channelSeekPosition == -1L) {
            // In a LoadingState the seek is forced to 0. Otherwise the computed position is
            // applied only when positive, so 0 or negative leaves -1 in place.
            if (this.currentState is LoadingState) {
                this.setChannelSeekToPosition2(0L, "BeforePreroll and LiAdsCompleteReChangeChannel")
            } else {
                val seekToPosition = tytChannelData.getSeekToPosition(lineup, this.nowPlayingSchedule)
                Log.error("ChannelPlayerView", "setChannelSeekToPosition check BeforePreroll, channelSeekToPosition = " + seekToPosition + ", " + lineup.noAndTitle + ",nowPlayingScheduleDTO = " + this.nowPlayingSchedule + ", currentState = " + this.currentState)
                if (seekToPosition > 0) {
                    this.setChannelSeekToPosition2(seekToPosition, "BeforePreroll")
                }
            }
        } else {
            Log.error("ChannelPlayerView", "setChannelSeekToPosition not set BeforePreroll, channelSeekToPosition = " + this.channelSeekPosition)
        }
        // Preroll loading runs whether or not a seek position was set.
        this.adPlayerView.loadPreroll()
    }
    // The change is now consumed, so the pending request is cleared.
    this.pendingChannelChange = null
}
