/*
 * Models one section of a topic page as read from JSON by Gson, and maps a section's template id
 * to a Template that carries a card ratio. Sections read from JSON and sections built by the
 * secondary constructor have the same shape. equals and hashCode use the same nine fields and
 * leave out description, subDescription and showMorePicUrl. getTemplate falls back to one fixed
 * template for any id it does not know.
 */
package com.pritedor.lib.api.sections.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses, and keys
 * missing from the JSON keep these defaults (duration stays 5). Alternate names are accepted only
 * when reading; writing always uses the value name.
 */
data class Section(
    @SerializedName("description")
    var description: String = "",

    @SerializedName("subDescription")
    var subDescription: String = "",

    @SerializedName(value = "topic_title", alternate = ["topicTitle"])
    var topic_title: String = "",

    @SerializedName(value = "topic_id", alternate = ["topicId"])
    var topic_id: String = "",

    @SerializedName(value = "meta_source", alternate = ["metaSource"])
    var meta_source: String = "",

    @SerializedName(value = "items", alternate = ["item"])
    var metas: List<Meta> = mutableListOf(),

    @SerializedName(value = "section_id", alternate = ["sectionId"])
    var section_id: String = "",

    @SerializedName("template")
    var template: String = "",

    @SerializedName("title")
    var title: String = "",

    @SerializedName("titleIconUrl")
    var titleIconUrl: String = "",

    @SerializedName("duration")
    var duration: Int = 5,

    @SerializedName("showMorePicUrl")
    var showMorePicUrl: String = "",

    ) : Serializable {

    /**
     * A section the app builds itself: its kind (kept as meta_source), cards, the topic it belongs
     * to (refId), template and title; id is its position among the topic's sections.
     */
    constructor(type: String, data: List<Any?>, refId: String, templateId: String, title: String, id: Int = 0) : this(
        meta_source = type, metas = data.map { it as Meta }, topic_id = refId, section_id = id.toString(),
        template = templateId, title = title
    )

    /**
     * Two sections that differ only in description, subDescription or showMorePicUrl are equal.
     * metas is compared with list equality, element by element through each Meta's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Section) return false

        if (topic_title != other.topic_title) return false
        if (topic_id != other.topic_id) return false
        if (meta_source != other.meta_source) return false
        if (metas != other.metas) return false
        if (section_id != other.section_id) return false
        if (template != other.template) return false
        if (title != other.title) return false
        if (titleIconUrl != other.titleIconUrl) return false
        if (duration != other.duration) return false

        return true
    }

    /**
     * Folds the same nine fields as equals, in the same order, as result = 31 * result +
     * fieldHash, starting from topic_title's hash, so equal sections hash alike.
     */
    override fun hashCode(): Int {
        var result = topic_title?.hashCode() ?: 0
        result = 31 * result + (topic_id?.hashCode() ?: 0)
        result = 31 * result + (meta_source?.hashCode() ?: 0)
        result = 31 * result + (metas?.hashCode() ?: 0)
        result = 31 * result + (section_id?.hashCode() ?: 0)
        result = 31 * result + (template?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (titleIconUrl?.hashCode() ?: 0)
        result = 31 * result + duration
        return result
    }

    /**
     * template is the id that getTemplate matches; cardRatio is a fixed float per entry, e.g. 9f /
     * 16f gives 0.5625 for both Tid00000002ShowcaseLand and Tid00000004Land.
     */
    enum class Template(val template: String, val cardRatio: Float) {
        Tid00000001ShowcasePort(template = "tid00000001", cardRatio = 0.673f),
        Tid00000002ShowcaseLand(template = "tid00000002", cardRatio = 9f / 16f),
        Tid00000003Port(template = "tid00000003", cardRatio = 1.486f),
        Tid00000004Land(template = "tid00000004", cardRatio = 9f / 16f),
        Tid00000005PortLong(template = "tid00000005", cardRatio = 2f / 1f),
        Tid00000006Rank(template = "tid00000006", cardRatio = 1.486f),
        Tid00000007Menu(template = "tid00000007", cardRatio = 0.322f),
        Tid00000008PortScore(template = "tid00000008", cardRatio = 1.486f),
        Tid00000009ChannelBox(template = "tid00000009", cardRatio = 0.8015267f),
        Tid00000010ChannelBoxLand(template = "tid00000010", cardRatio = 0.63829786f);
    }

    companion object {

        /**
         * Kinds of section that meta_source can hold; the secondary constructor fills that field
         * from its type argument.
         */
        const val META_SOURCE_FAVORITE = "favorite"
        const val META_SOURCE_PROGRESS_MARK = "progress_mark"

        // 未知的 template 一律使用 Tid00000003Port
        fun getTemplate(template: String?): Template {
            // Matching is exact and case-sensitive, and a null template also lands in else:
            // "tid00000002" gives Tid00000002ShowcaseLand, while "TID00000002" or null gives
            // Tid00000003Port with ratio 1.486.
            return when (template) {
                Template.Tid00000001ShowcasePort.template -> Template.Tid00000001ShowcasePort
                Template.Tid00000002ShowcaseLand.template -> Template.Tid00000002ShowcaseLand
                Template.Tid00000003Port.template -> Template.Tid00000003Port
                Template.Tid00000004Land.template -> Template.Tid00000004Land
                Template.Tid00000005PortLong.template -> Template.Tid00000005PortLong
                Template.Tid00000006Rank.template -> Template.Tid00000006Rank
                Template.Tid00000007Menu.template -> Template.Tid00000007Menu
                Template.Tid00000008PortScore.template -> Template.Tid00000008PortScore
                Template.Tid00000009ChannelBox.template -> Template.Tid00000009ChannelBox
                Template.Tid00000010ChannelBoxLand.template -> Template.Tid00000010ChannelBoxLand
                else -> Template.Tid00000003Port
            }
        }
    }
}
