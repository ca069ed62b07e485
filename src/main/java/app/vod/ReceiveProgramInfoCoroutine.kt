/*
 * Applies a newly received programme record to the VOD page. The VodJob wrapper runs
 * receiveProgramInfo, which logs a one-time screen view and stores the record. It then updates, in
 * turn, the info bar, the side and series panels, the player cover, the expiry notice, the
 * metadata line and the licence text. The metadata line is built in one SpannableStringBuilder
 * with the private helpers at the end of the file. What follows depends on the player mode: in
 * local mode the record leads either to the unavailable layout with related programmes, or to a
 * play check on upload date, expiry and asset id. Only after all view updates does the page clear
 * its episode-changing flag and emit the record to programInfoFlow.
 */
package app.vod

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.player.PlayerMode
import app.player.FullScreenState
import app.player.SmallScreenState
import mobile.MobileProgramInfo
import app.epg.schedule.AdapterSpanSizeLookup as RelatedSpanSizeLookup
import app.util.isTablet
import com.google.firebase.analytics.FirebaseAnalytics
import com.normedex.lib.utils.Log
import java.util.Date

private const val EXPIRE_DATE_NOTICE_30_DAY_TIME_MILLIS = 2592000000L

/** receiveProgramInfo as a job the page's Java collectors launch. */
class ReceiveProgramInfoCoroutine(private val fragment: VodFragment, private val programInfo: MobileProgramInfo) : VodJob() {
    /**
     * Delegates straight to the extension below, so the job and a direct call run the same steps
     * in the same order.
     */
    override suspend fun run() = fragment.receiveProgramInfo(programInfo)
}

/**
 * Runs on the fragment's state and views from top to bottom with no early return. Each call
 * therefore resets every panel it touches, so a record with fewer fields does not leave values
 * from the previous programme on screen.
 */
internal suspend fun VodFragment.receiveProgramInfo(programInfo: MobileProgramInfo) {
    // The flag is set and never cleared here, so only the first record received by this fragment
    // produces a screen_view event; later episodes skip analytics.
    if (!isScreenViewSent) {
        isScreenViewSent = true
        val context = requireContext()
        // The screen name is a fixed prefix, the content type and the headline joined by "|". A
        // null content type or headline is concatenated as the text "null".
        val screenName = "播放頁面|" + programInfo.contentType + "|" + programInfo.headline
        liTVConfig.getPuid()
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        FirebaseAnalytics.getInstance(context).logEvent("screen_view", bundle)
        Log.d("FirebaseLogMobile", "send firebase event : screen_view bundle = $bundle")
    }
    // Both views start hidden for every record. Only the unexposed branch in local mode makes them
    // visible again.
    binding.unavailableLayout.visibility = View.GONE
    binding.recyclerView.visibility = View.GONE
    // The field is assigned before onProgramInfoChanged runs, so anything that reads the
    // fragment's programInfo from there sees the new record.
    this.programInfo = programInfo
    onProgramInfoChanged()
    imageCacheConfig.programInfo = programInfo
    playerOptionHelper.PLAYER_ICON_VISIBLE = imageCacheConfig.isPlayOrPauseVisible()
    playerStateHelper.STATE_IS_LIVE = imageCacheConfig.isPlayOrPauseVisible()

    // While the age prompt is already up, a second record does not rebuild or re-wire it. A
    // missing rating is only logged, and ages below 18 leave the info bar untouched.
    if (isR18DialogShowing) {
        Log.e("FragmentVod", "checkR18 ignore, isAlreadyShowing")
    } else {
        val age = programInfo.rating?.age
        if (age == null) {
            Log.c("FragmentVod", "checkR18 fail, age == null")
        } else {
            Log.d("FragmentVod", "checkR18 age = $age")
            if (age >= 18) {
                // Age 18 or more turns the info bar into a prompt: the title and subtitle carry
                // the message, the value view is the confirm button and the count view is the
                // cancel button.
                isR18DialogShowing = true
                binding.infoBarBinding.titleView.text = resources.getString(R.string.r18_dialog_title)
                binding.infoBarBinding.subtitleView.text = resources.getString(R.string.r18_dialog_message)
                binding.infoBarBinding.valueView.text = resources.getString(R.string.r18_dialog_confirm)
                binding.infoBarBinding.valueView.visibility = View.VISIBLE
                binding.infoBarBinding.countView.text = resources.getString(R.string.r18_dialog_cancel)
                binding.infoBarBinding.countView.visibility = View.VISIBLE
                binding.infoBarBinding.container.visibility = View.VISIBLE
                // Returning true consumes every touch on the container, so taps cannot pass
                // through the prompt to views underneath. Only the two buttons wired below react.
                binding.infoBarBinding.container.setOnTouchListener { _, _ -> true }
                binding.infoBarBinding.countView.setOnClickListener { onR18Cancel() }
                binding.infoBarBinding.valueView.setOnClickListener { onR18Confirm() }
            }
        }
    }

    // Full screen shows the headline and alternative headline in the right panel. Small screen
    // blanks them, so text from an earlier full-screen record does not linger.
    when (screenState.value) {
        FullScreenState -> {
            binding.rightPanel.titleText.text = programInfo.headline
            binding.rightPanel.secondText.text = programInfo.alternativeHeadline
        }
        SmallScreenState -> {
            binding.rightPanel.titleText.text = ""
            binding.rightPanel.secondText.text = ""
        }
    }

    // Runs only when series info exists and contains an episode with this content id. The centre
    // panel is marked and closed only if it is open, while layoutVodSeries is marked whenever it
    // exists.
    seriesInfo?.findEpisodeById(programInfo.contentId)?.let { episode ->
        if (binding.centerPanel.rootLayout.visibility == View.VISIBLE) {
            binding.centerPanel.vodSeriesPanel.setNowPlayingEpisode2(episode, false)
            binding.centerPanel.rootLayout.visibility = View.GONE
        }
        layoutVodSeries?.setNowPlayingEpisode2(episode, false)
    }
    playerView.setProgramInfo(programInfo)
    playerView.setProgressBarVisible(false)
    updateViewState()
    // Exposed records get a cover image, a play icon and an expiry check. Unexposed records skip
    // this block and are handled by the local-mode branch further down.
    if (programInfo.isExposed) {
        val thumbnailUrl = programInfo.thumbnailUrl
        val imageUrl: String?
        val isFallbackImage: Boolean
        // A non-empty thumbnail is preferred. Otherwise the main image is used and flagged as a
        // fallback, so loadCoverImage knows which source it got.
        if (!thumbnailUrl.isNullOrEmpty()) {
            imageUrl = liTVConfig.getPicsURL(programInfo.thumbnailUrl)
            isFallbackImage = false
        } else {
            imageUrl = liTVConfig.getPicsURL(programInfo.image)
            isFallbackImage = true
        }

        playerView.loadCoverImage(imageUrl, isFallbackImage)
        // Resource id 0 removes the background. This undoes the special backgrounds that the
        // unexposed branch sets on these same two views.
        binding.rightPanel.rootLayout.setBackgroundResource(0)
        binding.clickSeekPanel.controlsLayout.setBackgroundResource(0)
        playerView.setPlayIconVisible(true)
        playerView.setOnPlayIconClickListener(VodFragmentAction(this, 18))

        val expires = programInfo.expires
        // The text is cleared first, so every path below either hides the notice or fills it
        // afresh.
        binding.expireNoticeTextView.text = ""
        if (!expires.isNullOrEmpty()) {
            val expireDate: Date? = dateFormat.parse(expires)
            if (expireDate == null) {
                binding.expireNoticeTextView.visibility = View.GONE
                Log.c(
                    "FragmentVod",
                    "checkExpireDateNotice() fail, simpleDateFormat.parse(expires) return null"
                )
            } else {
                val remainingMillis = expireDate.time - System.currentTimeMillis()
                // A past expiry gives a negative remainder and so also shows the notice. For
                // example, 10 days left is 864,000,000 ms, which is below 2,592,000,000 ms, so the
                // notice shows; 45 days left hides it.
                if (remainingMillis >= EXPIRE_DATE_NOTICE_30_DAY_TIME_MILLIS) {
                    binding.expireNoticeTextView.visibility = View.GONE
                    Log.c(
                        "FragmentVod",
                        "checkExpireDateNotice() > 30 day, hide ui, expires.time = " + expireDate.time +
                                ", currentTime = " + System.currentTimeMillis() +
                                ", expires.time - curr = " + remainingMillis +
                                ", EXPIRE_DATE_NOTICE_30_DAY_TIME_MILLIS = " + EXPIRE_DATE_NOTICE_30_DAY_TIME_MILLIS +
                                ", expires = " + dateFormat.format(expireDate) +
                                ", iso8601 expires = " + programInfo.expires
                    )
                } else {
                    binding.expireNoticeTextView.visibility = View.VISIBLE
                    val formattedExpires: String =
                        try {
                            // Every "-" in the formatted date becomes "/". If anything here
                            // throws, the plain formatted text is used instead.
                            dateFormat.format(expireDate).replace("-", "/")
                        } catch (e: Exception) {
                            dateFormat.format(expireDate)
                        }
                    binding.expireNoticeTextView.text = String.format(
                        resources.getString(R.string.vod_expire_notice),
                        formattedExpires
                    )
                    Log.d(
                        "FragmentVod",
                        "checkExpireDateNotice() < 30 day, show ui, expires.time = " + expireDate.time +
                                ", currentTime = " + System.currentTimeMillis() +
                                ", expires.time - curr = " + remainingMillis +
                                ", EXPIRE_DATE_NOTICE_30_DAY_TIME_MILLIS = " + EXPIRE_DATE_NOTICE_30_DAY_TIME_MILLIS +
                                ", expires = " + dateFormat.format(expireDate) +
                                ", iso8601 expires = " + programInfo.expires
                    )
                }
            }
        } else {
            binding.expireNoticeTextView.visibility = View.GONE
            Log.c("FragmentVod", "checkExpireDateNotice() fail, programInfo.expires = $expires")
        }
    }

    // The feedback panel repeats the headlines for every record, whatever the screen state.
    binding.feedbackPanel.titleView.text = programInfo.headline
    binding.feedbackPanel.subtitleView.text = programInfo.alternativeHeadline
    val textColor = ContextCompat.getColor(requireContext(), R.color.text_1)
    val scoreColor = ContextCompat.getColor(requireContext(), R.color.score_text)
    // Segments are appended in a fixed order: score, year, duration, countries, languages, rating
    // icon. Each segment after the first gets a "︱" separator. For example, score 7.5 with a
    // 95-minute duration and nothing else gives "★ 7.5︱1小時35分鐘".
    val builder = SpannableStringBuilder()

    val score: Double? = programInfo.score
    if (score != null) {
        // The score is printed with Double's own toString, so 8.0 shows as "★ 8.0". It takes the
        // score colour, and all other text takes the normal text colour.
        val scoreText = "★ $score"
        val start = builder.length
        builder.append(scoreText)
        builder.setSpan(
            ForegroundColorSpan(scoreColor),
            start,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    if (programInfo.copyrightYear > 0) {
        if (builder.length > 0) {
            val start = builder.length
            builder.append("︱")
            builder.setSpan(
                ForegroundColorSpan(textColor),
                start,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val yearText = programInfo.copyrightYear.toString()
        val start = builder.length
        builder.append(yearText)
        builder.setSpan(
            ForegroundColorSpan(textColor),
            start,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // A positive duration always yields non-empty text from formatDuration, so the emptiness check
    // below only matters if that helper changes.
    if (programInfo.duration > 0) {
        val durationText = formatDuration(programInfo.duration)
        if (durationText.isNotEmpty()) {
            if (builder.length > 0) {
                val start = builder.length
                builder.append("︱")
                builder.setSpan(
                    ForegroundColorSpan(textColor),
                    start,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val start = builder.length
            builder.append(durationText)
            builder.setSpan(
                ForegroundColorSpan(textColor),
                start,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    val countryList = programInfo.countryOfOrigin
    if (!countryList.isNullOrEmpty()) {
        if (builder.length > 0) {
            val start = builder.length
            builder.append("︱")
            builder.setSpan(
                ForegroundColorSpan(textColor),
                start,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Countries with a null name are dropped before joining, so only named countries count
        // toward the limit of three.
        val nameList = countryList.mapNotNull { it.name }
        val countryText = joinFirstThreeNames(nameList)
        val start = builder.length
        builder.append(countryText)
        builder.setSpan(
            ForegroundColorSpan(textColor),
            start,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    val languageList = programInfo.inLanguage
    if (!languageList.isNullOrEmpty()) {
        if (builder.length > 0) {
            val start = builder.length
            builder.append("︱")
            builder.setSpan(
                ForegroundColorSpan(textColor),
                start,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Languages with a null name become empty strings and still count. For example, a null
        // name followed by "X" joins to "、X".
        val nameList = languageList.map { it.name ?: "" }
        val languageText = joinFirstThreeNames(nameList)
        val start = builder.length
        builder.append(languageText)
        builder.setSpan(
            ForegroundColorSpan(textColor),
            start,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // A missing rating counts as age 0. That maps to RatingAge0, so a record without a rating
    // still gets the lowest-age icon. Only an explicitly negative age shows no icon.
    val ratingAge = programInfo.rating?.age ?: 0
    Log.d("FragmentVod", "rating age = $ratingAge ")
    if (ratingAge >= 0) {
        val ratingAgeLevel = ratingAgeLevelOf(ratingAge)
        if (ratingAgeLevel != RatingAgeLevel.RatingAgeUnknown) {
            if (builder.length > 0) {
                val start = builder.length
                builder.append("︱")
                builder.setSpan(
                    ForegroundColorSpan(textColor),
                    start,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val context = requireContext()
            val iconWidth = resources.getDimensionPixelSize(R.dimen.rating_icon_width)
            val iconHeight = resources.getDimensionPixelSize(R.dimen.rating_icon_height)
            // If the drawable cannot be loaded, the separator appended just before stays at the
            // end of the line with no icon after it.
            val icon = AppCompatResources.getDrawable(context, ratingAgeLevel.mIconResId)
            if (icon != null) {
                icon.setBounds(0, 0, iconWidth, iconHeight)
                val imageSpan =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        ImageSpan(icon, ImageSpan.ALIGN_CENTER)
                    else ImageSpan(icon, ImageSpan.ALIGN_BASELINE)
                // The image span needs a character to replace, so a single space is appended and
                // the span covers just that last character.
                builder.append(" ")
                builder.setSpan(imageSpan, builder.length - 1, builder.length, 33)
            }
        }
    }
    // An empty builder means no score, year, duration, country, language or icon, so the whole
    // label row is hidden rather than shown blank.
    if (builder.length > 0) {
        binding.feedbackPanel.labelValueView.text = builder
        binding.feedbackPanel.labelValueView.visibility = View.VISIBLE
    } else {
        binding.feedbackPanel.labelValueView.visibility = View.GONE
    }

    // Hidden by default and shown only for a non-empty licence text, so an old licence never
    // carries over to the next record.
    binding.feedbackPanel.labelPointView.visibility = View.GONE
    val licenseContent = programInfo.licenseContent
    if (!licenseContent.isNullOrEmpty()) {
        binding.feedbackPanel.labelPointView.text = programInfo.licenseContent
        binding.feedbackPanel.labelPointView.visibility = View.VISIBLE
    }

    // Cleared for every record, so playback state from the previous episode is not carried over.
    isPlaybackStarted = false
    // Both cast modes switch to the cast player view, while the ad and idle modes change nothing
    // here. Only local mode inspects the record to decide whether it can play.
    when (playerMode) {
        is PlayerMode.Cast -> showCastPlayerView()
        is PlayerMode.Ad -> {}
        PlayerMode.CastConnecting -> showCastPlayerView()
        PlayerMode.Local -> {
            // An unexposed record gets no cover, special top-bar and controls backgrounds, the
            // unavailable layout and a pill notice passed 0L. The related-programmes list is then
            // shown in place of playback.
            if (!programInfo.isExposed) {
                playerView.setPlayIconVisible(false)
                binding.playStatusTextView.visibility = View.GONE
                playerView.loadCoverImage("", false)
                binding.rightPanel.rootLayout.setBackgroundResource(R.drawable.bg_player_top_bar_r18)
                binding.clickSeekPanel.controlsLayout.setBackgroundResource(R.drawable.bg_player_video_r18)
                binding.unavailableLayout.visibility = View.VISIBLE
                pillButtonController.show("影片已下架", 0L)
                updatePlayerLayout()

                val recyclerView = binding.recyclerView
                val adapter = relatedAdapter
                val isTablet = isTablet(recyclerView.context)
                // The grid has 1000 spans, so the RelatedSpanSizeLookup built with the tablet flag
                // sets each item's width in thousandths of the row.
                val gridLayoutManager = GridLayoutManager(recyclerView.context, 1000)
                gridLayoutManager.spanSizeLookup =
                    RelatedSpanSizeLookup(adapter, gridLayoutManager, isTablet)
                binding.recyclerView.layoutManager = gridLayoutManager
                binding.recyclerView.adapter = adapter

                viewModel.fetchRelatedPrograms { onRelatedProgramsLoaded(it) }
                // An empty handler is installed, so tapping a related item does nothing on this
                // screen.
                adapter.onItemClick = {}
                binding.recyclerView.visibility = View.VISIBLE
            } else {
                binding.playStatusTextView.visibility = View.GONE
                // Each notice below ends the check once it is shown.
                run checkPlayable@{
                    val uploadDateText = programInfo.uploadDate
                    if (!uploadDateText.isNullOrEmpty()) {
                        val uploadDate: Date? = dateFormat.parse(uploadDateText)
                        if (uploadDate != null) {
                            Log.c(
                                "FragmentVod",
                                "uploadDate.time = " + uploadDate.time +
                                        ", currentTime = " + System.currentTimeMillis() +
                                        ", curr - uploadDate.time = " + (System.currentTimeMillis() - uploadDate.time) +
                                        ", uploadDate = " + dateFormat.format(uploadDate) +
                                        ", iso8601 uploadDate = " + programInfo.uploadDate
                            )
                            // An upload time later than now means the programme is not yet
                            // available. This is checked before expiry, so a future upload wins
                            // even if the programme has also expired.
                            if (uploadDate.time > System.currentTimeMillis()) {
                                binding.playStatusTextView.visibility = View.VISIBLE
                                binding.playStatusTextView.text = resources.getString(R.string.vod_not_yet_available)
                                playerView.setPlayIconVisible(false)
                                pillButtonController.dismiss()
                                updatePlayerLayout()
                                return@checkPlayable
                            }
                        }
                    }

                    val expires = programInfo.expires
                    if (!expires.isNullOrEmpty()) {
                        val expireDate: Date? = dateFormat.parse(expires)
                        if (expireDate != null) {
                            Log.c(
                                "FragmentVod",
                                "expires.time = " + expireDate.time +
                                        ", currentTime = " + System.currentTimeMillis() +
                                        ", curr - expires.time = " + (System.currentTimeMillis() - expireDate.time) +
                                        ", expires = " + dateFormat.format(expireDate) +
                                        ", iso8601 expires = " + programInfo.expires
                            )
                            // Only a time strictly after expiry counts as expired. The exposed
                            // block above may already have shown the expiry notice for the same
                            // date.
                            if (System.currentTimeMillis() > expireDate.time) {
                                binding.playStatusTextView.visibility = View.VISIBLE
                                binding.playStatusTextView.text = resources.getString(R.string.vod_expired)
                                playerView.setPlayIconVisible(false)
                                pillButtonController.dismiss()
                                updatePlayerLayout()
                                return@checkPlayable
                            }
                        }
                    }

                    // An asset id is the last condition. With one, the pill is dismissed and the
                    // play icon set earlier stays. Without one, the play icon is hidden and a pill
                    // notice with 0L is shown.
                    val assetId = programInfo.assetId
                    if (!assetId.isNullOrEmpty()) {
                        pillButtonController.dismiss()
                    } else {
                        playerView.setPlayIconVisible(false)
                        if (binding.playStatusTextView.visibility != View.VISIBLE) {
                            pillButtonController.show("此影片暫時無法播放", 0L)
                        }
                    }
                    updatePlayerLayout()
                }
            }
        }
        PlayerMode.Idle -> {}
    }

    // The episode change is over once its programme is here, whether it can play or not.
    isEpisodeChanging = false
    // Emitted last, so collectors of programInfoFlow receive the record only after every view
    // above has been updated. Emit is a suspending call and runs in the caller's coroutine.
    programInfoFlow.emit(programInfo)
    Log.d(
        "FragmentVod",
        "onReceiveProgramInfo, playerModeStateFlow.value = ${playerMode}"
    )
}

/**
 * Whole hours and leftover minutes are split by integer division. For example, 45 gives "45 分鐘"
 * (with a space), 95 gives "1小時35分鐘" and 120 gives "2小時0分鐘". Null or non-positive input gives an
 * empty string.
 */
private fun formatDuration(minutes: Int?): String {
    if (minutes == null || minutes <= 0) return ""
    val hours = minutes / 60
    return if (hours <= 0)
        "$minutes 分鐘"
    else
        "${hours}小時${minutes % 60}分鐘"
}

/**
 * Joins at most the first three names with "、" and ignores the rest. Five names give "A、B、C", and
 * an empty list gives an empty string.
 */
private fun joinFirstThreeNames(names: List<String>): String {
    val text = StringBuilder()
    val size = names.size
    var i = 0
    while (i < size && i < 3) {
        if (i == 0) {
            text.append(names[i])
        } else {
            text.append("、")
            text.append(names[i])
        }
        i++
    }
    return text.toString()
}

/**
 * Maps an age to a band by lower bound: 5 gives RatingAge0, 6 gives RatingAge6, 14 gives
 * RatingAge12, 17 gives RatingAge15, and 18 or more gives RatingAge18. Null or negative ages give
 * RatingAgeUnknown.
 */
private fun ratingAgeLevelOf(age: Int?): RatingAgeLevel {
    if (age == null || age < 0) return RatingAgeLevel.RatingAgeUnknown
    return when (age) {
        in 0 until 6 -> RatingAgeLevel.RatingAge0
        in 6 until 12 -> RatingAgeLevel.RatingAge6
        in 12 until 15 -> RatingAgeLevel.RatingAge12
        in 15 until 18 -> RatingAgeLevel.RatingAge15
        else -> RatingAgeLevel.RatingAge18
    }
}
