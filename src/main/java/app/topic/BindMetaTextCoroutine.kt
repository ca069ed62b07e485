/*
 * Runs the fragment's updateEpgSchedule for one fixed pair of title and subtitle views, one meta
 * and one showAll flag, as a suspend block that takes a CoroutineScope.
 */
package app.topic

import android.widget.TextView
import com.pritedor.lib.api.sections.obj.Meta
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class BindMetaTextCoroutine(
    private val fragment: TopicSectionsFragment,
    private val titleView: TextView,
    private val subtitleView: TextView,
    private val meta: Meta,
    private val showAll: Boolean,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored, so launching this block does the same as calling it directly.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        fragment.updateEpgSchedule(titleView, subtitleView, meta, showAll)
    }
}
