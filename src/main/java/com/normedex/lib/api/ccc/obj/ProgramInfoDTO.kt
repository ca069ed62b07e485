package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import com.normedex.lib.api.ad.obj.LiAds3DTO
import com.pritedor.lib.api.ccc.obj.TytCountry as CountryDTO
import com.pritedor.lib.api.ccc.obj.TytCredit as CreditDTO
import com.pritedor.lib.api.ccc.obj.TytEndingTheme as EndingThemeDTO
import com.pritedor.lib.api.ccc.obj.TytGenre as GenreDTO
import com.pritedor.lib.api.ccc.obj.TytOpeningTheme as OpeningThemeDTO
import com.pritedor.lib.api.ccc.obj.TytProvider as ProviderDTO
import com.pritedor.lib.api.ccc.obj.TytPronunciation as PronunciationDTO
import java.io.Serializable

class ProgramInfoDTO : Serializable {
    @SerializedName("is_finale")
    var isFinale = false

    @SerializedName("is_series")
    var isSeries = false

    @SerializedName("score")
    var score: Float? = null

    @SerializedName("cron_desc")
    var cronDesc: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("content_type")
    var contentType: String = ""

    @SerializedName("content_id")
    var contentId: String = ""

    @SerializedName("picture")
    var picture: String = ""

    @SerializedName("season")
    var season: String = ""

    @SerializedName("episode")
    var episode: String = ""

    @SerializedName("episode_count")
    var episodeCount: String = ""

    @SerializedName("episode_name")
    var episodeName: String = ""

    @SerializedName("display_count")
    var displayCount: String = ""

    @SerializedName("simple_comment")
    var simpleComment: String = ""

    @SerializedName("secondary_mark")
    var secondarymark: String = ""

    @SerializedName("poster_banners")
    var posterBanners = ArrayList<String>()

    @SerializedName("video_image")
    var videoImage: String = ""

    @SerializedName("charge_mode")
    var chargeMode: String = ""

    /**
     * Platform keys that may play the program; isDeviceHasCopyright looks the current platform up
     * here, so an empty list makes noPlay true on every platform.
     */
    @SerializedName("copyright")
    var copyright = ArrayList<String>()

    @SerializedName("on_shelf_date")
    var onShelfDate: String = ""

    @SerializedName("off_shelf_date")
    var offShelfDate: String = ""

    @SerializedName("dictionary")
    var dictionary = HashMap<String, String>()

    /**
     * With no annotation, Gson reads this from the key named provider.
     */
    var provider: ProviderDTO = ProviderDTO()

    @SerializedName("rating")
    var rating: RatingDTO = RatingDTO()

    @SerializedName("awards")
    var awards: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("credits")
    var creditDTOs = ArrayList<CreditDTO>()

    @SerializedName("original_date")
    var originalDate: String = ""

    @SerializedName("release_year")
    var releaseYear: String = ""

    @SerializedName("film_length")
    var filmLength: String = ""

    @SerializedName("countries")
    var countryDTOs = ArrayList<CountryDTO>()

    @SerializedName("pronunciation")
    var pronunciationDTOs = ArrayList<PronunciationDTO>()

    @SerializedName("assets")
    var assetDTOs = ArrayList<AssetDTO>()

    @SerializedName("genres")
    var genreDTOs = ArrayList<GenreDTO>()

    @SerializedName("parental_control")
    var parentalControlDTOs = ArrayList<ParentalControlDTO>()

    @SerializedName("rule_id")
    var ruleId: String = ""

    @SerializedName("series_id")
    var seriesId: String = ""

    @SerializedName("video_type")
    var videoType: String = ""

    @SerializedName("group_id")
    var groupId: String = ""

    @SerializedName("package_info")
    var packageInfoDTO: PackageInfoDTO = PackageInfoDTO()

    @SerializedName("liads")
    var liAds3DTO: LiAds3DTO = LiAds3DTO()

    @SerializedName("opening_theme")
    var openingThemeDTO: OpeningThemeDTO = OpeningThemeDTO()

    @SerializedName("ending_theme")
    var endingThemeDTO: EndingThemeDTO = EndingThemeDTO()

    @SerializedName("midroll")
    var midrollDTO: MidrollDTO = MidrollDTO()

    /**
     * This and the next two fields are written by setCopyright and stay empty until
     * noPlayMessageTitle is first read.
     */
    private var no_copyright_title: String = ""

    private var no_copyright_message: String = ""

    private var no_copyright_message_title: String = ""

    private var platform: String = PLATFORM_PHONE

    /**
     * Returns the first asset's id, or an empty string when assetDTOs is empty.
     */
    val assetId: String
        get() {
            if (assetDTOs.isNullOrEmpty()) return ""
            for (dto in assetDTOs) {
                dto.assetId
            }
            return assetDTOs[0]?.assetId ?: "" //目前都取第一個
        }

    /**
     * Joins each country's group with commas and drops the trailing comma, so groups TW and HK
     * give "TW,HK" and an empty list gives an empty string.
     */
    val countriesStringForContentBuyAd: String
        get() {
            var countries = ""
            for (dto in countryDTOs) {
                countries = countries + dto.group + ","
            }
            if (countries.endsWith(",")) {
                countries = countries.substring(0, countries.length - 1)
            }
            return countries
        }

    //for content buy ad
    val genreStringForContentBuyAd: String
        get() {
            var genreString = ""
            for (dto in genreDTOs) {
                genreString = genreString + dto.group + ","
            }
            if (genreString.endsWith(",")) {
                genreString = genreString.substring(0, genreString.length - 1)
            }
            return genreString
        }

    val noPlayMessageTitle: String
        get() {
            if (isChargeModeX) {
                return "此片已下架"
            }
            setCopyright(copyright, dictionary)
            return if (!isDeviceHasCopyright) {
                noCopyrightMessageTitle
            } else ""
        }

    /**
     * Falls back to the fixed unauthorized text whenever the stored title is empty.
     */
    private val noCopyrightMessageTitle: String
        get() = (if (no_copyright_message_title != "") no_copyright_message_title else "未取得授權")

    val warningMessage: String
        get() {
            if (isChargeModeX) {
                return ""
            }
            // The off-shelf date text is placed into the message as given, with no date parsing.
            return if (!offShelfDate.isNullOrEmpty()) String.format("影片即將於%s下架", offShelfDate) else ""
        }

    val isChargeModeX: Boolean
        get() = "X" == chargeMode

    val isDeviceHasCopyright: Boolean
        get() = copyright.contains(platform)

    /**
     * Uses the same condition as warningMessage, so it is true exactly when that message is
     * non-empty.
     */
    fun hasWarning(): Boolean {
        if (isChargeModeX) {
            return false
        }
        return (offShelfDate != null && offShelfDate != "")
    }

    fun isEmptyProgramInfo(): Boolean {
        return contentId.isNullOrEmpty() && chargeMode.isNullOrEmpty()
    }

    val isFree: Boolean
        get() = "F" == chargeMode

    val isLoginFree: Boolean
        get() = "C" == chargeMode

    fun needBuyIt(): Boolean {
        return "P" == chargeMode
    }

    fun noPlay(): Boolean {
        return isChargeModeX || !isDeviceHasCopyright
    }

    fun setPlatformForCheckCopyright(platform: String?) {
        if (platform.isNullOrEmpty()) {
            this.platform = PLATFORM_PHONE
            return
        }
        if (platform.equals(PLATFORM_PHONE, ignoreCase = true) || platform.equals(PLATFORM_PAD, ignoreCase = true) || platform.equals(PLATFORM_TV, ignoreCase = true)) {
            this.platform = platform
        } else {
            this.platform = PLATFORM_PHONE
        }
    }

    private fun setCopyright(copyrightList: Collection<String>, dictionary: Map<String, String>) {
        if (isDeviceHasCopyright) {
            no_copyright_title = ""
            no_copyright_message = ""
            no_copyright_message_title = ""
        } else {
            no_copyright_title = StringBuffer("此影片尚未授權在").append(
                dictionary[platform] ?: "") .append("上觀賞").toString()

            val s = StringBuffer("請至")
            val can_watch_devices: MutableList<String?> = ArrayList()
            for (ct in copyright) {
                // Keys missing from dictionary are skipped, so if none match, the message is 請至上觀賞
                // with no device names.
                val device = dictionary[ct]
                if (device != null) {
                    can_watch_devices.add(device)
                }
            }
            for (i in can_watch_devices.indices) {
                if (i != 0) {
                    s.append("／")
                }
                s.append(can_watch_devices[i])
            }
            no_copyright_message = s.append("上觀賞").toString()

            // trimIndent strips the shared indentation and the blank first and last lines, leaving
            // the title and message on two lines.
            no_copyright_message_title = """
                    ${no_copyright_title}
                    $no_copyright_message
                    """.trimIndent()
        }
    }

    companion object {
        const val PLATFORM_PAD: String = "PAD"

        const val PLATFORM_PHONE: String = "PHONE"

        const val PLATFORM_TV: String = "TV"
    }
}
