/*
 * Loads one section by id and emits it on the view model's section flow. If the repository returns
 * null, it reports error 5008 and emits nothing.
 */
package app.section

import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Section

class LoadSectionAction(
    private val sectionId: String,
    private val viewModel: SectionViewModel
) {

    suspend operator fun invoke() {
        Log.d("FragmentSectionVM", "loadSection($sectionId)")
        val section = viewModel.sectionRepository.load(sectionId) as Section?
        if (section == null) {
            viewModel.reportError(viewModel.repository.buildError(5008, ""))
            return
        }
        Log.d("FragmentSectionVM", "loadSection($sectionId) success ")
        viewModel.sectionFlow.emit(section)
    }
}
