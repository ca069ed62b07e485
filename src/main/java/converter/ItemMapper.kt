package converter

import com.normedex.lib.api.ccc.obj.ContentTypeDTO
import com.normedex.lib.api.clientvar.obj.BookmarkItemDTO
import com.normedex.lib.api.fino.obj.HiNetPPNRecommendProgramDTO
import com.pritedor.lib.api.sections.obj.Action
import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.sections.obj.Pics
import com.pritedor.lib.api.user.bookmark.TytBookmark
import mapper.Mapper

/**
 * Turns the items of other lists into what sections and the bookmark service take: kind 1 a menu
 * entry (content type) into a menu card, kind 2 a recommended VOD title into a poster card, and
 * kind 0 an item of the bookmark service into a bookmark (reverse: a bookmark into the service's item).
 */
class ItemMapper(private val kind: Int = 0) : Mapper<Any?, Any?> {

    /** The card (or, for kind 0, the bookmark) of one item. */
    fun map(item: Any?): Any? = forward(item)

    override fun forward(obj: Any?): Any? = when (kind) {
        1 -> (obj as ContentTypeDTO).let {
            Meta(
                id = it.contentType, content_id = it.contentType, title = it.contentName,
                action = Action(click_through = "/topic/" + it.contentType)
            ).apply { contentType = it.contentType }
        }
        2 -> (obj as HiNetPPNRecommendProgramDTO).let {
            val isSeries = !it.series_id.isNullOrEmpty()
            Meta(
                id = it.content_id, content_id = it.content_id, series_id = it.series_id,
                title = it.title, description = it.description, is_series = isSeries,
                pics = Pics(large_portrait = it.p_picture, s_portrait = it.p3_picture, banner = it.l_picture),
                action = Action(
                    click_through = if (isSeries) "/vod/" + it.series_id else "/vod/content_id/" + it.content_id
                )
            ).apply { contentType = it.content_type }
        }
        else -> (obj as BookmarkItemDTO).let {
            TytBookmark().apply {
                ed = it.ed; save = it.save; time = it.time; contentType = it.contentType; seriesId = it.seriesId
                season = it.season; episode = it.episode; videoType = it.videoType; groupId = it.groupId; contentId = it.contentId
            }
        }
    }

    override fun reverse(obj: Any?): Any? = (obj as TytBookmark).let {
        BookmarkItemDTO().apply {
            ed = it.ed; save = it.save; time = it.time; contentType = it.contentType; seriesId = it.seriesId
            season = it.season; episode = it.episode; videoType = it.videoType; groupId = it.groupId; contentId = it.contentId
        }
    }
}
