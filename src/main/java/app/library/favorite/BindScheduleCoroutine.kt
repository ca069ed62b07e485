/*
 * Wraps the now-playing schedule binding in a suspend block that a caller can launch. Running the
 * block gets the fragment's view model, asks it for the schedule text of the given meta, and
 * passes that result to CardBinder with the title and time views.
 */
package app.library.favorite

import android.widget.TextView
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.pritedor.lib.api.sections.obj.Meta
import app.ui.widget2.CardBinder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** bindScheduleCoroutine as a launchable block (RowBindingCallback). */
class BindScheduleCoroutine(
    private val presenter: FavoriteChannelFragment, private val meta: Meta?, private val titleView: TextView?,
    private val timeView: TextView?, private val showDuration: Boolean, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = bindScheduleCoroutine(presenter, meta, titleView, timeView, showDuration)
}

suspend fun bindScheduleCoroutine(
    presenter: FavoriteChannelFragment,
    meta: Meta?,
    titleView: TextView?,
    timeView: TextView?,
    showDuration: Boolean
) {
    val vm = FavoriteChannelFragment.Companion.getViewModel(presenter)
    // The binding waits for this suspending lookup, so the views are only updated after it
    // returns.
    val result = vm.getNowPlayingScheduleText2(meta)
    // Without a schedule the title view shows the fallback text.
    CardBinder.bindEpgSchedule(titleView, timeView, result as EpgScheduleDTO?, false, showDuration, 16)
}
