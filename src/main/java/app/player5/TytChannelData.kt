/*
 * Supplies a player with channel data: categories and lineups kept in memory for one headend,
 * lineup lookups, program text, next-schedule choice, ad-aware seek positions and playback URLs.
 * init must run first. It normalizes the headend id, loads config and puid only when they are
 * missing, initializes the database, and then fills categories and lineups through
 * readLineupCategoryInMemory. Most other methods read those two caches. getAdUrlsReplaceUtils
 * builds and caches a UrlReplacer, and getUrls later stamps it with each lineup's cdn code.
 * destroy releases the PAL objects and empties the caches.
 */
package app.player5

import annotations.StateBase
import android.app.Activity
import android.content.Context
import app.ads.AdUtils
import app.ads.timing.ScheduleType
import app.adurl.UrlReplacer
import app.asset.AssetIdBuilder
import app.pal.PalConfig
import app.platform.LitvPlatform
import app.playerview.DefaultChannelDataManager
import app.usecase.CategoryQuery
import app.usecase.DownloadDatabaseUseCase
import app.usecase.EpgScheduleQuery
import app.usecase.LineupLoader2
import app.usecase.LineupUseCase
import app.usecase.Loader
import app.usecase.MultiArgFetcher
import app.usecase.PuidRepository
import app.usecase.TytPrefUtils
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.ccc.obj.LineUpDTO
import com.normedex.lib.api.epg.obj.EpgCategoryDTO
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.normedex.lib.api.epg.query.EpgRuleUtils
import com.normedex.lib.domain.account.LiTVAccountHolder
import com.normedex.lib.domain.use_case.user.fav_ch.FavoriteChannelUseCase
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.load.TytLoadServiceUrlDTO
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements ChannelDataSource on top of DefaultChannelDataManager. Every EpgScheduleQuery member
 * not overridden here is forwarded to epgRepo, which the schedule methods below also call
 * directly.
 */
internal class TytChannelData(
    private val configUseCase: Loader,
    private val puidUseCase: PuidRepository,
    private val downloadDatabaseUseCase: DownloadDatabaseUseCase,
    private val lineupUseCase: LineupUseCase,
    private val categoryRepo: CategoryQuery,
    private val lineupRepo: LineupLoader2,
    private val favoriteChannelUseCase: FavoriteChannelUseCase,
    val epgRepo: EpgScheduleQuery,
    val cdnCodeSource: TytPrefUtils,
    @JvmField val liTVConfig: ILiTVConfig,
    private val urlRepo: MultiArgFetcher,
    private val accountHolder: LiTVAccountHolder,
    private val urlUtils: AssetIdBuilder,
    val epgRuleUtils: EpgRuleUtils,
) : DefaultChannelDataManager(), ChannelDataSource, EpgScheduleQuery by epgRepo {
    /**
     * Cache for getLineUp. It stays null until a load returns data and is reset to null by
     * destroy.
     */
    private var lineUp: LineUpDTO? = null
    /**
     * Both formatters are used only to build log text in getSeekToPosition; durationFormat renders
     * a millisecond count as minutes and seconds only.
     */
    private val dateTimeFormat = SimpleDateFormat("MM/dd HH:mm:ss", Locale.TAIWAN)
    private val durationFormat = SimpleDateFormat("mm:ss", Locale.TAIWAN)
    /**
     * Default headend, also the fallback that changeHeadendId applies to any id it does not
     * accept.
     */
    private var headendId: String = "TW00106"
    var pal: PalConfig? = null
    private var adUrlsReplaceUtils: UrlReplacer? = null
    /**
     * init reads this to decide between one retry (PLAYING) and giving up (PAUSED).
     */
    private var state: StateBase = PlayerState.PREPARING
    /**
     * Filled by readLineupCategoryInMemory from category "500". fetchLineups(500),
     * findLineupByChannelId and getDefaultLineup read it, and all of them see an empty list until
     * init has loaded it.
     */
    private var lineups: List<EpgLineupDTO> = mutableListOf()

    /**
     * Cache shared by loadChannelList and init; init counts an empty list here as a failed load.
     */
    private var categories = ArrayList<EpgCategoryDTO>()
    /**
     * readLineupCategoryInMemory inserts the favorite category only when this equals
     * LitvPlatform.Tv.
     */
    private var litvPlatform: LitvPlatform = LitvPlatform.Unknown

    /**
     * Every transition is logged with the old and the new state.
     */
    fun setState(state: StateBase) {
        Log.info(TAG, "change state from ${this.state} to ${state}")
        this.state = state
    }

    /**
     * Releases the nonce loader, nulls the nonce manager and consent settings on pal, then drops
     * pal and the three caches.
     */
    fun destroy() {
        loge("destroy")

        pal?.run {
            nonceLoader?.let {
                it.release()
            }

            if (nonceManager != null) {
                nonceManager = null
            }

            if (consentSettings != null) {
                consentSettings = null
            }
        }

        pal = null

        loge("destroy to release palSdk : $pal ")

        lineUp = null
        categories.clear()
        // lineups is cleared through an ArrayList cast. If it holds another list type, the
        // exception is swallowed and its entries remain.
        try {
            (lineups as ArrayList<*>).clear()
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the replacer at most once per instance: later calls return the cached object, so
     * config values that change afterwards are not picked up.
     */
    override fun getAdUrlsReplaceUtils(context: Context): UrlReplacer {
        if (adUrlsReplaceUtils != null) {
            return adUrlsReplaceUtils!!
        }

        // Only the application context is handed to AdUtils.buildAdToken, never the caller's
        // context.
        val applicationContext = context.applicationContext
        val liTvConfig = liTVConfig
        val googleAdId = liTvConfig.getGoogleAdId()
        val isLimitAdTrackingEnabled = liTvConfig.isLimitAdTrackingEnabled()
        val puid = liTvConfig.getPuid()
        val deviceId = liTvConfig.getDeviceId()
        val publicIP = liTvConfig.getDetectedIp()
        val mAdUrlsReplaceUtils = AdUtils.buildAdToken(applicationContext, googleAdId, isLimitAdTrackingEnabled, puid, deviceId, publicIP)
        setAdUrlsReplaceUtils(mAdUrlsReplaceUtils)
        loge("getAdUrlReplaceUtils, adUrlsReplaceUtils = $adUrlsReplaceUtils")

        // Runs only on the first build. The cached object stored just above is the same reference,
        // so later calls return it with this user agent already set.
        mAdUrlsReplaceUtils.userAgent = "Mozilla/5.0 (Android TV; Android BOX; STB) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/63.0.3239.132 Safari/537.36"
        return mAdUrlsReplaceUtils
    }

    /** This source, with its ad URL replacer built from the activity's application context. */
    override fun createDataSource(activity: Activity): ChannelDataSource {
        getAdUrlsReplaceUtils(activity)
        return this
    }

    /**
     * The single writer of adUrlsReplaceUtils; it logs the instance identity so builds can be
     * matched to this data source.
     */
    private fun setAdUrlsReplaceUtils(mAdUrlsReplaceUtils: UrlReplacer) {
        adUrlsReplaceUtils = mAdUrlsReplaceUtils
        logi("setAdUrlsReplaceUtils, adUrlsReplaceUtils = $adUrlsReplaceUtils, this = ${this}")
    }

    /**
     * Returns the cached list itself, so callers share it. A fetch here does not insert the
     * favorite category that readLineupCategoryInMemory adds.
     */
    override suspend fun loadChannelList(): ArrayList<EpgCategoryDTO> {
        return if (categories.isNotEmpty()) {
            categories
        } else {
            val categoryDTs = categoryRepo.fetchCategory(headendId)
            ArrayList(categoryDTs).also { categories = it }
        }
    }

    /**
     * A null id, a null description and an empty description all yield the same fixed placeholder
     * text.
     */
    override suspend fun getProgramInfo(assetId: Int?): String {
        if (assetId == null) return "無節目資訊"

        val description = epgRepo.itemDescription(assetId)
        return if (description.isNullOrEmpty()) {
            "無節目資訊"
        } else {
            description
        }
    }

    /**
     * The first lineup whose cdn equals the code, or null.
     */
    private fun getLineupFromCdnCode2(cdnCode: String): EpgLineupDTO? {
        val epgLineupDTO = lineups.firstOrNull { it.cdn == cdnCode }
        val allEpgLineupDTOs = lineups
        logi("getLineupFromCdnCode($cdnCode) result = $epgLineupDTO, allEpgLineupDTOs = $allEpgLineupDTOs")

        return epgLineupDTO
    }

    /**
     * First tries the id as a numeric channelId. A non-numeric id makes toInt throw, and that
     * exception is swallowed, so "abc" falls through to the cdn match, as does "12" when no lineup
     * has channelId 12.
     */
    override suspend fun findLineupByChannelId(channelId: String?): EpgLineupDTO? {
        if (channelId.isNullOrEmpty()) return null
        try {
            lineups.find { it.channelId == channelId.toInt() }
                ?.let {
                    return it
                }
        } catch (ex: Exception) {
        }

        return getLineupFromCdnCode2(channelId)
    }

    /**
     * Loads only while the cache is null. A response whose data is null leaves the cache null, so
     * the next call loads again. Any exception, including a failed cast, returns the current
     * cache.
     */
    suspend fun getLineUp(): LineUpDTO? {
        return try {
            lineUp?.takeIf { it != null }
                ?: run {
                    (lineupUseCase.loadLineup() as com.normedex.lib.api.ccc.obj.GetLineUpDTO?)?.data
                        .also { lineUp = it }
                }
        } catch (ex: Exception) {
            lineUp
        }
    }

    /**
     * Category 502 goes to the favorites use case for the current headend. Category 500 reuses the
     * in-memory lineups when present. Any other id is loaded on every call without caching. Any
     * exception is logged and gives an empty list.
     */
    override suspend fun fetchLineups(categoryId: Int): List<EpgLineupDTO> {
        return try {
            if (categoryId == 502) {
                val lineUpId = headendId
                val epgLineupDTOs: List<EpgLineupDTO>? =
                    favoriteChannelUseCase.getLineups(lineUpId) as List<EpgLineupDTO>?
                if (!epgLineupDTOs.isNullOrEmpty()) {
                    epgLineupDTOs
                } else {
                    emptyList()
                }
            } else if (categoryId == 500) {
                if (lineups.isNotEmpty()) {
                    lineups
                } else {
                    // This result is returned but not stored in lineups, so the next call loads
                    // again until init fills the cache.
                    val fetchLineups = lineupRepo.loadLineup(headendId, categoryId.toString()) as List<EpgLineupDTO>
                    fetchLineups
                }
            } else {
                val fetchLineups = lineupRepo.loadLineup(headendId, categoryId.toString()) as List<EpgLineupDTO>
                fetchLineups
            }
        } catch (e: Exception) {
            loge("getLineups exception ${e.message}")
            e.printStackTrace()
            mutableListOf()
        }
    }

    /**
     * Steps to the entry after the one whose assetId matches currentSchedule. If no entry matches,
     * indexOfFirst gives -1 and schedules[0] is returned. With three entries and the match at
     * index 2, a live type gives null and any other type wraps to schedules[0].
     */
    override suspend fun getNextSchedule(lineup: EpgLineupDTO?, currentSchedule: EpgScheduleDTO?): EpgScheduleDTO? {
        if (lineup == null) return null
        if (currentSchedule == null) return null

        val schedules = epgRepo.getScheduleList(lineup.contentType, lineup.stationId.toString())
        if (schedules.isNullOrEmpty()) return null

        val indexOf = schedules.indexOfFirst { it.assetId == currentSchedule.assetId }
        val nextSchedule = if (indexOf + 1 < schedules.size) {
            schedules[indexOf + 1]
        } else {
            if (epgRuleUtils.isLive(lineup.contentType)) {
                return null
            }

            schedules[0]
        }

        return nextSchedule
    }

    /**
     * The first entry of the now-and-next list, or null when that list is empty.
     */
    override suspend fun loadProgramSchedule(lineup: EpgLineupDTO?): EpgScheduleDTO? {
        if (lineup == null) return null
        val schedule = epgRepo.getNowAndNextScheduleWithContext(lineup.contentType, lineup.stationId.toString())
        return schedule.firstOrNull()
    }

    /**
     * Gives the milliseconds into currentSchedule at which to start playback. Non-playout types
     * and a null schedule are delegated to epgRuleUtils. For playout channels, the finished ad
     * time is removed from the elapsed time.
     */
    override fun getSeekToPosition(lineup: EpgLineupDTO, currentSchedule: EpgScheduleDTO?): Long {
        val liTVUrl = lineup.contentType
        if (!epgRuleUtils.isPlayoutChannel(liTVUrl) || currentSchedule == null) {
            return epgRuleUtils.getSeekToPosition(lineup, currentSchedule)
        }

        // Total ad time, in milliseconds, to subtract from the elapsed schedule time.
        var shiftBackSeekTime = 0L
        val adTimeList = AdUtils.createLiAdsScheduleTimeList(currentSchedule, 0)

        // Stops at the first slot in list order whose open interval contains now; equality with
        // startTime or endTime does not count as inside. Every MIDROLL and POSTROLL slot passed
        // over without breaking that has already ended has its full length added to shiftBackSeekTime.
        val nowAdTime = System.currentTimeMillis()
        // Stops at the first ad slot that is currently playing
        for (adSchedule in adTimeList) {
            when (adSchedule.scheduleType) {
                // A PREROLL slot never changes shiftBackSeekTime; it only ends the scan when now
                // falls inside it.
                ScheduleType.PREROLL -> {
                    if (nowAdTime > adSchedule.startTime && nowAdTime < adSchedule.endTime) {
                        val durationFormat = durationFormat.format(shiftBackSeekTime)
                        val dateTimeFormat1 = dateTimeFormat.format(nowAdTime)
                        loge("getSeekToPosition shiftBackSeekTime = $shiftBackSeekTime($durationFormat), 現在時間 : $dateTimeFormat1, adSchedule(${adSchedule.scheduleType})-(${dateTimeFormat.format(adSchedule.startTime)}-${dateTimeFormat.format(adSchedule.endTime)})")
                        break
                    }
                }

                ScheduleType.MIDROLL -> {
                    if (nowAdTime > adSchedule.startTime && nowAdTime < adSchedule.endTime) {
                        val currentDuration = nowAdTime - adSchedule.startTime
                        // Inside a running slot, the shift becomes the time elapsed in that slot,
                        // replacing the sum from earlier slots. With the schedule starting at
                        // 10:00:00, a finished 2-minute slot, and now 30 s into a slot that began
                        // at 10:20:00, the shift is 30000, not 150000.
                        shiftBackSeekTime = currentDuration
                        val durationFormat = durationFormat.format(shiftBackSeekTime)
                        val dateTimeFormat1 = dateTimeFormat.format(nowAdTime)
                        loge("getSeekToPosition shiftBackSeekTime = $shiftBackSeekTime($durationFormat), 現在時間 : $dateTimeFormat1, adSchedule(${adSchedule.scheduleType})-(${dateTimeFormat.format(adSchedule.startTime)}-${dateTimeFormat.format(adSchedule.endTime)})")
                        break
                    }

                    // Slots still in the future are passed over without effect, and the scan
                    // continues to later entries.
                    if (adSchedule.endTime <= nowAdTime) {
                        shiftBackSeekTime += (adSchedule.endTime - adSchedule.startTime)
                    }
                    val durationFormat = durationFormat.format(shiftBackSeekTime)
                    val dateTimeFormat1 = dateTimeFormat.format(nowAdTime)
                    logw("getSeekToPosition append shiftBackSeekTime = $shiftBackSeekTime($durationFormat), 現在時間 : $dateTimeFormat1, adSchedule(${adSchedule.scheduleType})-(${dateTimeFormat.format(adSchedule.startTime)}-${dateTimeFormat.format(adSchedule.endTime)})")
                }

                ScheduleType.POSTROLL -> {
                    if (nowAdTime > adSchedule.startTime && nowAdTime < adSchedule.endTime) {
                        val currentDuration = nowAdTime - adSchedule.startTime
                        shiftBackSeekTime = currentDuration
                        val durationFormat = durationFormat.format(shiftBackSeekTime)
                        val dateTimeFormat1 = dateTimeFormat.format(nowAdTime)
                        loge("getSeekToPosition (PostRoll) shiftBackSeekTime = $shiftBackSeekTime($durationFormat), 現在時間 : $dateTimeFormat1, adSchedule(${adSchedule.scheduleType})-(${dateTimeFormat.format(adSchedule.startTime)}-${dateTimeFormat.format(adSchedule.endTime)})")
                        break
                    }

                    // Same accumulation as MIDROLL: only fully finished slots add their length.
                    val adDuration = (adSchedule.endTime - adSchedule.startTime)
                    if (adSchedule.endTime <= nowAdTime) {
                        shiftBackSeekTime += adDuration
                    }
                    val durationFormat = durationFormat.format(shiftBackSeekTime)
                    val dateTimeFormat1 = dateTimeFormat.format(nowAdTime)
                    logw("getSeekToPosition (PostRoll)  append shiftBackSeekTime = $shiftBackSeekTime($durationFormat), 現在時間 : $dateTimeFormat1, adSchedule(${adSchedule.scheduleType})-(${dateTimeFormat.format(adSchedule.startTime)}-${dateTimeFormat.format(adSchedule.endTime)})")
                }

                ScheduleType.NONE -> {
                    // Like PREROLL, a NONE slot only stops the scan and adds nothing.
                    if (nowAdTime > adSchedule.startTime && nowAdTime < adSchedule.endTime) {
                        val durationFormat = durationFormat.format(shiftBackSeekTime)
                        val dateTimeFormat1 = dateTimeFormat.format(nowAdTime)
                        loge("getSeekToPosition shiftBackSeekTime = $shiftBackSeekTime($durationFormat), 現在時間 : $dateTimeFormat1, adSchedule(${adSchedule.scheduleType})-(${dateTimeFormat.format(adSchedule.startTime)}-${dateTimeFormat.format(adSchedule.endTime)})")
                        break
                    }
                }
            }
        }

        // Example: schedule start 10:00:00, now 10:30:00, one finished slot from 10:10:00 to
        // 10:12:00. The shift is 120000, so the result is 1800000 − 120000 = 1680000 ms (28:00).
        var seekToPosition = nowAdTime - currentSchedule.startTime - shiftBackSeekTime
        logi("getSeekToPosition : $seekToPosition (${durationFormat.format(seekToPosition)}), ${lineup.contentType}")

        return seekToPosition
    }

    /**
     * Returns the playback URLs for one lineup and schedule from urlRepo.
     */
    override suspend fun getUrls(lineup: EpgLineupDTO, currentSchedule: EpgScheduleDTO?): TytLoadServiceUrlDTO {
        loge("getUrls, adUrlsReplaceUtils = ${adUrlsReplaceUtils}")
        // Stamps the lineup's cdn on the replacer only if one was already built by
        // createDataSource or getAdUrlsReplaceUtils; otherwise nothing is recorded.
        adUrlsReplaceUtils?.run {
            this.setCdnCode(lineup.cdn)
        }

        val litvAccount = accountHolder.getAccount()
        val assetId = urlUtils.build(lineup, currentSchedule)
        // With no account, empty account id and token are sent instead.
        val accountId = litvAccount?.accountId ?: ""
        val token = litvAccount?.token ?: ""
        val deviceType = liTVConfig.getDeviceType()
        // A response of another type makes this cast throw to the caller.
        return urlRepo.fetch(accountId, token, deviceType, lineup.contentType, assetId) as TytLoadServiceUrlDTO
    }

    /**
     * Picks the starting lineup from the stored cdn code, falling back to the first lineup. It
     * returns null only when lineups is empty.
     */
    override fun getDefaultLineup(): EpgLineupDTO? {
        val cdn = cdnCodeSource.cdn

        return when (cdn.length) {
            // 還沒選過頻道，在看第一個頻道
            0 -> {
                lineups.firstOrNull { it.channelId == 63 } ?: lineups.firstOrNull()
            }
            // 上次看過頻道
            else -> {
                if (lineups.isNotEmpty()) {
                    lineups.firstOrNull { it.cdn == cdn } ?: lineups[0]
                } else {
                    null
                }
            }
        }
    }

    /**
     * Returns InitState.Success, a specific InitState error, or InitFailure wrapping an exception.
     * The state ends as ENDED on success and IDLE on failure, and a later call moves it back to
     * PLAYING.
     */
    suspend fun init(headendId: String): InitResult {
        try {
            changeHeadendId(headendId)

            logi("[init flow] init (${headendId}), state = $state")
            // A first call sets PLAYING. A later failure checks this state, switches to PAUSED
            // and calls init again with the same headendId; that retry keeps PAUSED.
            if (state != PlayerState.PAUSED) {
                setState(PlayerState.PLAYING)
            }

            // Config is loaded only when no cached config exists. A non-Boolean result fails the
            // cast and ends in InitFailure.
            val initEpgPreferenceUseCase = let {
                if (!liTVConfig.hasCacheConfig()) {
                    logi("[init flow] start getLiTVConfigUseCase, hasCacheConfig = false")
                    configUseCase.load() as Boolean
                } else {
                    logd("[init flow] read cache config")
                    true
                }
            }

            val liTvConfig = liTVConfig
            val puid = liTvConfig.getPuid()
            // The puid is refreshed only when it is missing or empty.
            if (!puid.isNullOrEmpty()) {
                logi("[init flow] read cache puid")
            } else {
                logi("[init flow] start updatePuidUseCase")
                puidUseCase()
            }

            logi("[init flow] downloadDatabaseUseCase() start")
            val downloadDatabase = downloadDatabaseUseCase.initDatabase()
            logw("[init flow] downloadDatabaseUseCase() end")

            // A config failure is checked only after the puid and database steps have already run.
            if (!initEpgPreferenceUseCase) {
                loge("[init flow] init fail, getConfigError")
                return if (state == PlayerState.PLAYING) {
                    loge("[init flow] init fail, getConfigError, try again, change state to InitRetry")
                    setState(PlayerState.PAUSED)
                    // The retry returns its own result as this call's result, and runs with state
                    // PAUSED, so it cannot retry again.
                    init(headendId)
                } else {
                    setState(PlayerState.IDLE)
                    InitState.ConfigError
                }
            }

            if (!downloadDatabase) {
                return if (state == PlayerState.PLAYING) {
                    loge("[init flow] init fail, DownloadSqliteError, try again, change state to InitRetry")
                    setState(PlayerState.PAUSED)
                    init(headendId)
                } else {
                    loge("[init flow] init fail, DownloadSqliteError")
                    setState(PlayerState.IDLE)
                    InitState.DownloadSqliteError
                }
            }

            logi("[init flow] internalReadLineupCategoryInMemory start")
            // Receives the headendId argument as passed, not the normalized this.headendId.
            readLineupCategoryInMemory(headendId)
            logw("[init flow] internalReadLineupCategoryInMemory finish")

            // Success needs both caches non-empty; either one empty counts as QueryAllLineupError.
            val isQueryAllLineupSuccess = categories.isNotEmpty() && lineups.isNotEmpty()
            return if (!isQueryAllLineupSuccess) {
                // 目前沒有資料庫資料，只能删除重建
                downloadDatabaseUseCase.downloadHelper.clearHash()

                if (state == PlayerState.PLAYING) {
                    loge("[init flow] init fail, QueryAllLineupError, try again, change state to InitRetry")
                    setState(PlayerState.PAUSED)
                    init(headendId)
                } else {
                    loge("[init flow] init fail, QueryAllLineupError")
                    setState(PlayerState.IDLE)
                    InitState.QueryAllLineupError
                }
            } else {
                logi("[init flow] success")
                // ENDED marks success; because it is not PAUSED, a later init call regains its one
                // retry.
                setState(PlayerState.ENDED)
                InitState.Success
            }
        } catch (e: Exception) {
            // Exceptions raised inside the nested retry are caught by that call's own handler, so
            // this one sees only errors from the current pass.
            setState(PlayerState.IDLE)
            loge("init exception ${e.message}")

            return InitFailure(e)
        }
    }

    /**
     * Only the two listed ids are accepted. Any other id, such as "TW00999", is replaced by the
     * default before it is stored.
     */
    private fun changeHeadendId(headendId: String) {
        this.headendId = if (headendId == "TW00106" || headendId == "TW00100") {
            headendId
        } else {
            "TW00106"
        }

        logi("internalChangeHeadendId = $headendId, this.headendId = ${this.headendId}")
    }

    /**
     * Replaces categories with a fresh copy. On the Tv platform, if no category 502 exists, a
     * favorite entry is inserted right after category 500. If 500 is absent, indexOfFirst gives -1
     * and the entry goes to index 0.
     */
    suspend fun readLineupCategoryInMemory(headendId: String) {
        logi("internalReadLineupCategoryInMemory litvPlatform = $litvPlatform")
        val categoryDTs = categoryRepo.fetchCategory(headendId)
        categories = ArrayList(categoryDTs)

        if (litvPlatform == LitvPlatform.Tv) {
            if (categories.none { it.categoryId == 502 }) {
                val allIndex = categories.indexOfFirst { it.categoryId == 500 }
                categories.add(allIndex + 1, EpgCategoryDTO().apply {
                    categoryZhTW = "最愛頻道"
                    categoryEn = "Favorite"
                    categoryId = 502
                })
            }
        }

        // Replaces the lineup cache unconditionally, so an empty result leaves init reporting
        // QueryAllLineupError.
        lineups = lineupRepo.loadLineup(headendId, "500") as List<EpgLineupDTO>
    }

    /**
     * All four log helpers write under the class TAG at their own level.
     */
    private fun logd(message: String) = Log.debug(TAG, message)

    private fun logi(message: String) = Log.info(TAG, message)

    private fun logw(message: String) = Log.warn(TAG, message)

    private fun loge(message: String) = Log.error(TAG, message)

    companion object {
        private const val TAG = "TytChannelData"
    }
}
