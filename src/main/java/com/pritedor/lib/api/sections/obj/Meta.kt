package com.pritedor.lib.api.sections.obj

import com.google.gson.annotations.SerializedName
import com.pritedor.lib.api.ccc.obj.TytCredit
import com.pritedor.lib.api.ccc.obj.TytIdName
import java.io.Serializable

/**
 * One item of a section: a program, an episode, a channel or an ad, as the card and banner views
 * show it. The constructor takes the fields in the order the mappers pass them; every parameter
 * has a default, so Gson builds through the no-arg constructor and omitted keys keep these values.
 */
data class Meta(
    @SerializedName("is_show_title")
    var is_show_title: Boolean = true,

    @SerializedName(value = "content_id", alternate = ["contentId"])
    var content_id: String? = null,

    @SerializedName(value = "series_id", alternate = ["seriesId"])
    var series_id: String? = null,

    @SerializedName("season")
    var season: String? = null,

    @SerializedName("episode")
    var episode: String? = null,

    /** Set on favourites so their link opens the episode itself (is_force_episode=true). */
    @SerializedName("is_force_episode")
    var is_force_episode: Boolean = false,

    /** Flips for each ad the ACS mapper builds, so two equal ads in a row still differ. */
    var toggle: Boolean = false,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName(value = "sub_title", alternate = ["subTitle"])
    var sub_title: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName(value = "sub_description", alternate = ["subDescription"])
    var sub_description: String? = null,

    @SerializedName("pics")
    var pics: Pics? = null,

    @SerializedName("poster")
    var poster: TytPoster? = null,

    @SerializedName(value = "video_image", alternate = ["videoImage"])
    var video_image: String? = null,

    @SerializedName(value = "is_series", alternate = ["isSeries"])
    var is_series: Boolean = false,

    @SerializedName("action")
    var action: Action? = null,

    /** The short watch path of a channel ("/watch/cdn/headend") or the route of an ad. */
    @SerializedName("deep_link")
    var deep_link: String? = null,
) : Serializable, Cloneable {

    /** A shallow copy (the banner pager's loop ends). */
    public override fun clone(): Meta = super.clone() as Meta

    @SerializedName(value = "content_type", alternate = ["contentType"])
    var contentType: String? = null

    @SerializedName("score")
    var score: String? = null

    @SerializedName(value = "display_date", alternate = ["displayDate"])
    var displayDate: String? = null

    @SerializedName(value = "channel_number", alternate = ["channelNumber"])
    var channelNumber: String? = null

    @SerializedName("duration")
    var duration: Long = 0L

    @SerializedName(value = "sort_order", alternate = ["sortOrder"])
    var sortOrder: Int = 0

    @SerializedName(value = "start_date", alternate = ["startDate"])
    var startDate: String? = null

    @SerializedName("genre")
    var genre: List<TytIdName>? = null

    @SerializedName("credits")
    var credits: List<TytCredit>? = null

    @SerializedName("countryOfOrigin")
    var countryOfOrigin: List<TytIdName>? = null

    @SerializedName("inLanguage")
    var inLanguage: List<TytIdName>? = null

    /** Playback position of a bookmarked item; shown with duration as the card's progress. */
    var position: Long = 0L

    /** Index of the item in the list it was fetched with. */
    var dataIndex: Int = 0

    /** A drawable shown behind the card image, 0 for none. */
    var placeHolderResId: Int = 0

    var isVod: Boolean = true

    var isChannelBookmark: Boolean = false

    /** A bookmarked or favourite program that the server no longer returns. */
    var isVideoRemovedForBookmark: Boolean = false

    /** The object the item was built from (a lineup, ...); not serialized. */
    @Transient
    var tag: Any? = null

}
