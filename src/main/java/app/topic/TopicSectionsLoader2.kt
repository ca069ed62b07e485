/*
 * Loads one topic's sections. When the cached result already has the same topic id, it is emitted
 * again. Otherwise the sections are fetched, and each meta gets its position in its section; the
 * result is then cached and emitted. A missing or empty list reports error 5008 instead.
 */
package app.topic

import app.usecase.SectionFetcher
import com.pritedor.lib.api.sections.obj.Sections

/** The sections of one topic. */
internal suspend fun SectionFetcher.fetchSections(topicId: String): Sections = fetch(topicId) as Sections

internal suspend fun TopicSectionsViewModel.loadTopicSections(topicId: String) {
    if (sections != null && sections?.topic_id == topicId) {
        emitSections(sections!!)
    } else {
        val result = adRepository.fetchSections(topicId)
        val sectionList = result.sections
        if (sectionList.isNullOrEmpty()) {
            // 沒有任何區塊
            reportError(repository.buildError(5008, ""))
        } else {
            for (section in sectionList) {
                val sectionMetas = section.metas
                if (sectionMetas.isNullOrEmpty()) {
                    continue
                }
                // 記錄每筆資料在區塊中的位置
                for (j in sectionMetas.indices) {
                    // For example, metas [a, b, c] get dataIndex 0, 1 and 2; a section without
                    // metas is skipped.
                    sectionMetas[j].dataIndex = j
                }
            }

            this.sections = result

            emitSections(result)
        }
    }
}
