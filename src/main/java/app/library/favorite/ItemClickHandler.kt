// Clicks on the library's watch-history and favourite-programs pages (BookmarkFragment,
// FavoriteFragment): kind 0 a content-type pill, any other kind a programme card.
package app.library.favorite

import android.view.View
import androidx.fragment.app.Fragment
import app.epg.schedule.PillButtonCategoryData
import app.ui.widget.AdLoader
import callback.AdCallback
import com.pritedor.lib.api.sections.obj.Meta
import kotlinx.coroutines.launch

/**
 * A pill selects its content type and the list shows that type's programmes. A card opens its
 * programme, or in edit mode is taken off the list (removed for good when the edit is saved).
 */
class ItemClickHandler(private val fragment: Fragment, private val kind: Int) : AdCallback {

    override fun invoke(view: Any?): Any {
        val tag = (view as View).tag
        if (kind == 0) {
            val category = tag as? PillButtonCategoryData ?: return Unit
            val loader = when (fragment) {
                is BookmarkFragment -> fragment.viewModel.getStateHolder()
                is FavoriteFragment -> fragment.viewModel.currentSchedule()
                else -> return Unit
            }
            loader.scope.launch(block = EmitFavoritesSuspend(loader, category))
        } else {
            val meta = tag as? Meta ?: return Unit
            val adapter = when (fragment) {
                is BookmarkFragment -> fragment.filterAdapter
                is FavoriteFragment -> fragment.favoriteAdapter
                else -> return Unit
            }
            if (adapter.isEditMode) adapter.remove(meta) else AdLoader.load(view)
        }
        return Unit
    }
}
