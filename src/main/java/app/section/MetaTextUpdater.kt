/*
 * Adapts SectionFragment.fetchEpgSchedule to a suspend function that takes a CoroutineScope, so it
 * can be passed where a coroutine block is expected. The captured views, meta and refresh flag are
 * forwarded unchanged.
 */
package app.section

import android.widget.TextView
import com.pritedor.lib.api.sections.obj.Meta
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class MetaTextUpdater(
    private val fragment: SectionFragment,
    private val titleView: TextView,
    private val subtitleView: TextView,
    private val meta: Meta,
    private val forceRefresh: Boolean,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored, and the call goes to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        fragment.fetchEpgSchedule(titleView, subtitleView, meta, forceRefresh)
    }
}
