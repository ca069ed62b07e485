/*
 * Fetches TV topic sections for a topic id, then trims each section that uses one of two templates
 * down to the metas whose content id appears as a CDN code in the default headend's lineup. The
 * filtering changes the fetched Sections object in place, and that same object is returned. The
 * public fields record the fetched sections and the section being filtered. If an exception is
 * thrown partway through, it is logged, sections already processed stay filtered and the rest keep
 * their original metas.
 */
package app.usecase

import app.content.api.getContentTopicSectionsForTv
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.sections.obj.Section
import com.pritedor.lib.api.sections.obj.Sections
import java.util.ArrayList

class SectionsFilterContinuation(
    private val topicId: String,
    private val source: EpgLineupFetcher
) {
    var label: Int = 0

    var sections: Sections? = null

    var sectionIterator: Iterator<Section>? = null

    var currentSection: Section? = null

    var currentMetas: List<Meta>? = null

    suspend fun invokeSuspend(): Sections? {
        Log.d("GetSectionsUseCaseTYT", "invoke topic_id ($topicId)")

        sections = source.lineupApi.getContentTopicSectionsForTv(source.config.getOfiiiCdiUrl(), topicId)

        try {
            sections?.sections?.let {
                sectionIterator = it.iterator()

                while (sectionIterator?.hasNext() == true) {
                    val section = sectionIterator!!.next()

                    // Sections with any other template are left unchanged.
                    if (section.template != "tid00000010" &&
                        section.template != "tid00000009"
                    ) {
                        continue
                    }
                    val metas = section.metas

                    // Null or empty metas are skipped, so no lineup query is made for them.
                    if (metas.isNullOrEmpty()) {
                        continue
                    }
                    // Null or empty content ids are dropped before the query, so metas with ids A,
                    // null and B give [A, B].
                    val cdnCodeStringList = metas.filterNot { it.content_id.isNullOrEmpty() }
                        .map { it.content_id }
                    Log.d("GetSectionsUseCaseTYT", "cdnCodeStringList = $cdnCodeStringList")

                    currentSection = section
                    currentMetas = metas

                    // The lineup is queried for the default headend id, and only entries whose cdn
                    // matches a content id count below.
                    val newMetas = source.lineupQuery.queryLineups(source.config.getDefaultHeadendId(), cdnCodeStringList)

                    // Keep only the metas whose content id matches the CDN code of a lineup entry.
                    val resultMetas = metas.filter { meta ->
                        newMetas
                            .firstOrNull { meta.content_id == it.cdn }
                            ?.run { true }
                            ?: false
                    }
                    Log.e("GetSectionsUseCaseTYT", "newMetas.size = ${resultMetas.size}, oldMetas.size = ${metas.size}")

                    // Replaces the section's metas with a new ArrayList, so the returned Sections
                    // carries the filtered list.
                    section.metas = ArrayList(resultMetas.toList())
                }
            }
        } catch (e: Exception) {
            Log.e("GetSectionsUseCaseTYT", "filter channel exception " + e.message)
        }

        // Null when the fetch gives null; the fetch is outside the try, so its exceptions reach
        // the caller.
        return sections
    }

}
