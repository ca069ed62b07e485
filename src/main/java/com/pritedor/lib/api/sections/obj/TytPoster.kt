/*
 * Holds three corner tag strings and a litvPosterBanner list for a poster, read by Gson under a
 * snake_case key or either of two camelCase alternates. The constants give the known values for
 * each tag slot, and equality and hashing use all four fields.
 */
package com.pritedor.lib.api.sections.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Equal by its tags, so a deep copy of a section's metas stays equal to them.
 */
class TytPoster : Serializable {

    /**
     * Known values grouped by the field they belong to: RIGHT_TOP_1 for right_top1_tag,
     * RIGHT_TOP_2 for right_top2_tag and LEFT_BOTTOM for left_bottom_tag.
     */
    companion object {
        const val RIGHT_TOP_1_TAG_NEW_PROGRAM = "new_program"
        const val RIGHT_TOP_1_TAG_NEW_EPISODE = "new_episode"
        const val RIGHT_TOP_1_TAG_SYNC = "sync"

        const val RIGHT_TOP_2_TAG_MONTHLY_UPDATE = "monthly_update"
        const val RIGHT_TOP_2_TAG_WEEKLY_UPDATE = "weekly_update"
        const val RIGHT_TOP_2_TAG_DAILY_UPDATE = "daily_update"

        const val LEFT_BOTTOM_TAG_HOT = "hot"
    }

    @SerializedName(value = "right_top1_tag", alternate = ["rightTop1Tag", "topRight1Tag"])
    var right_top1_tag: String = ""

    @SerializedName(value = "right_top2_tag", alternate = ["rightTop2Tag", "topRight2Tag"])
    var right_top2_tag: String = ""

    @SerializedName(value = "left_bottom_tag", alternate = ["leftBottomTag", "bottomLeftTag"])
    var left_bottom_tag: String = ""

    /**
     * Has no SerializedName, so Gson reads and writes it under its own field name.
     */
    var litvPosterBanner: ArrayList<String> = arrayListOf()

    override fun equals(other: Any?): Boolean = other is TytPoster && right_top1_tag == other.right_top1_tag &&
        right_top2_tag == other.right_top2_tag && left_bottom_tag == other.left_bottom_tag && litvPosterBanner == other.litvPosterBanner

    override fun hashCode(): Int = java.util.Objects.hash(right_top1_tag, right_top2_tag, left_bottom_tag, litvPosterBanner)
}
