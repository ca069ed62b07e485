// The rows of the search lists (search options, pattern search results) as the ProgramDTOs the
// program mapper turns into cards.
package com.normedex.lib.api.ccc

import com.normedex.lib.api.ccc.obj.ProgramByOptionDTO
import com.normedex.lib.api.ccc.obj.ProgramByPatternDTO
import com.normedex.lib.api.ccc.obj.ProgramDTO

object ProgramDTOAndProgramByOptionAdapter {
    /** A search option row keeps its id, type, name (as title), picture, score and comment. */
    @JvmStatic
    fun getProgramDTOs(items: List<ProgramByOptionDTO>): List<ProgramDTO> = items.map {
        ProgramDTO().apply {
            contentId = it.contentId
            contentType = it.contentType
            title = it.contentName.ifEmpty { it.displayName }
            picture = it.picture
            score = it.score
            simpleComment = it.simpleComment
        }
    }
}

object ProgramDTOAndProgramByPatternAdapter {
    /** A pattern search row keeps its ids, type, series flag, title, picture, score and comment. */
    @JvmStatic
    fun getProgramDTOs(items: List<ProgramByPatternDTO>): List<ProgramDTO> = items.map {
        ProgramDTO().apply {
            contentId = it.contentId
            contentType = it.contentType
            seriesId = it.seriesId
            isSeries = it.isSeries
            title = it.title
            picture = it.picture
            score = it.score
            simpleComment = it.simpleComment
        }
    }
}
