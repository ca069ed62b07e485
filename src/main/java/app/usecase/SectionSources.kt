package app.usecase

import com.normedex.lib.api.ccc.obj.GetMainContentDTO
import com.normedex.lib.api.ccc.obj.GetMenuDataDTO
import com.normedex.lib.api.ccc.repo.SearchProgramRepository
import kotlinx.coroutines.withContext

// What SectionsLoader reads from the holders SectionsUseCase keeps, each run on the holder's
// dispatcher: the menu of a content type, the main content of a board and the top programs.

/** The menu of menuType, or null when it cannot be loaded or is empty. */
internal suspend fun MenuRepository.getMenuData(menuType: String): GetMenuDataDTO.MenuDataDTO? =
    withContext(dispatcher) { GetMenuUseCase(menuApi, config).getMenu(menuType) as GetMenuDataDTO.MenuDataDTO? }

/** The main content of the board for the content type, or null when it cannot be loaded. */
internal suspend fun MainContentRepository.getMainContent(board: String, contentType: String): GetMainContentDTO? =
    withContext(dispatcher) { GetMainContentUseCase(mainContentApi, config).getMainContent(board, contentType) as GetMainContentDTO? }

/** The first limit programs of the content type by its ranking order (sort value). */
internal suspend fun SearchProgramHolder.getProgramTop(contentType: String, limit: Int): List<*>? =
    withContext(dispatcher) {
        repository.searchProgram(
            SearchProgramRepository.SearchProgramParam.Builder()
                .url(config.getCCCServiceURL())
                .contentType(contentType)
                .column("99")
                .limit(limit.toString())
                .build()
        )
    }
