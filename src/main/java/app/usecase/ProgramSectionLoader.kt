/*
 * Turns a section key into a program search and maps the first result block into a Section of
 * program metas. The section is titled from the matching content type. The key supplies the
 * content type and a category or group filter. The response's picture type and the content type
 * choose the layout id. The dispatcher's API and source must be of the cast types, or load throws.
 */
package app.usecase

import com.normedex.lib.api.ccc.SearchProgramApi
import com.normedex.lib.api.ccc.obj.ContentTypeDTO
import com.normedex.lib.api.ccc.obj.GetSearchProgramDataDTO
import com.normedex.lib.api.ccc.repo.SearchProgramRepository
import com.pritedor.lib.api.sections.obj.Section
import mapper.ProgramMapper

class ProgramSectionLoader(
    private val dispatcher: SearchDispatcher,
    private val sectionKey: String,
) {
    suspend fun load(): Section {
        // section key layout: <prefix>_<contentType>_<kind>_<id>
        val parts = sectionKey.split("_")
        // Keys with fewer than four parts throw here; for example "x_movie_C_12" gives type
        // "movie", kind "C" and value "12".
        val contentType = parts[1]
        val kind = parts[2]
        val paramVal = parts[3]

        val searchProgramParamBuilder = SearchProgramRepository.SearchProgramParam.Builder()
        searchProgramParamBuilder.url(dispatcher.config.getCCCServiceURL())
        searchProgramParamBuilder.contentType(contentType)
        // Kind "C" filters by category, and "G" or "F" filter by group; any other kind sets
        // neither filter.
        if (kind == "C") {
            searchProgramParamBuilder.categoryId(paramVal)
        }
        if (kind == "G" || kind == "F") {
            searchProgramParamBuilder.groupId(paramVal)
        }
        val sp = searchProgramParamBuilder.build()
        val resp = (dispatcher.schedulerApi as SearchProgramApi).execute(
            sp.url, sp.contentType, sp.categoryId, sp.groupId,
            sp.column, sp.conditions, sp.board, sp.limit
        ) as GetSearchProgramDataDTO

        // Only the first data block is used, and an empty data list throws.
        val programs = resp.data[0].programDTOs
        val imgType = resp.data[0].programPublishPicsType
        // Picture type "l" is checked first, so a movie whose picture type is "l" still gets the
        // first layout id.
        val layoutId = when {
            imgType == "l" -> "tid00000004"
            contentType == "movie" -> "tid00000008"
            else -> "tid00000003"
        }
        val isMovie = contentType == "movie"

        val ctList = (dispatcher.source as GetContentTypeUseCase).getContentTypes()
        // This default is used when no content type matches; the first matching entry in the list
        // replaces it.
        var ct = ContentTypeDTO()
        ct.contentName = "\u5f71\u7247\u6e05\u55ae"
        for (c in ctList) {
            if (c.contentType == contentType) {
                ct = c
                break
            }
        }

        val mapper = ProgramMapper(dispatcher.config, imgType, isMovie, false)
        val metaList = programs.map { p -> mapper.map(p) }
        // A content name "A" and result type name "B" give the title "A / B".
        val title = "${ct.contentName} / ${resp.data[0].resultTypeName}"
        return Section("", "", "", "", "programs", metaList, sectionKey, layoutId, title)
    }
}
