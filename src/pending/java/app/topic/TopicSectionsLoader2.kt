package app.topic

internal suspend fun TopicSectionsViewModel.loadTopicSections(topicId: String) {
    // A cached result for the same topic is re-emitted without fetching.
    if (sections != null && sections?.topic_id == topicId) {
        emitSections(sections!!)
    } else {
        val result = adRepository.fetchSections(topicId)
        val sectionList = result.getSections()
        // With no sections, error 5008 is reported, and the cache and flow stay unchanged.
        if (sectionList.isNullOrEmpty()) {
            // 沒有任何區塊
            reportError(repository.createError(5008, ""))
        } else {
            for (section in sectionList) {
                val sectionMetas = section.metas
                if (sectionMetas.isNullOrEmpty()) {
                    continue
                }
                // 記錄每筆資料在區塊中的位置
                for (j in sectionMetas.indices) {
                    sectionMetas[j].setDataIndex(j)
                }
            }

            // Cached before emitting, so a later call with this topic id skips the fetch.
            this.sections = result

            emitSections(result)
        }
    }
}
