/*
 * Inflates a list layout with an empty view, attaches a grid adapter, and, while hosted in a
 * VodFragment, fills the list from the parent's related list or shows the empty state. It also
 * asks the view model for related programs by the series, season and episode ids of `program`, and
 * the view model emits the result on its eventFlow. `binding` is set in onCreateView, and every
 * later method dereferences it with `!!`, so they must run only after the view exists.
 */
package app.vod2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.R
import app.databinding.EmptyListBaseBinding
import app.epg.schedule.SearchResultGridAdapter
import api.factory.ActionRunner
import mobile.MobileProgramInfo
import app.vod.VodFragment
import com.normedex.lib.utils.Log
import kotlinx.coroutines.launch

class VodRelatedProgramsFragment : InjectableFragmentTwo() {
    /**
     * Created once per fragment instance, so the same adapter is reattached each time the view is
     * recreated.
     */
    val adapter = SearchResultGridAdapter()
    val viewModel: ContentViewModel by viewModels()
    @JvmField var binding: EmptyListBaseBinding? = null
    /**
     * Supplies the ids for fetchRelatedPrograms and is copied from the parent's programInfo.
     */
    @JvmField var program: MobileProgramInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<EmptyListBaseBinding>(
            inflater,
            R.layout.fragment_vod_related_program,
            container,
            false
        )
        this.binding = binding
        return binding!!.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding!!.list

        recyclerView.adapter = adapter
        adapter.ignoreTabletTemplate = true
        // The tablet-template flag is set before the layout manager is built from the adapter.
        binding!!.list.layoutManager = adapter.createLayoutManager2(binding!!.list.context)
        adapter.onLoadMoreListener = ActionRunner(this, 19)
        adapter.itemCallback = MetaTagClickHandler(this, 1)
        val state = Lifecycle.State.CREATED
        repeatOnLifecycle(state) { PlayerStateCollector(this@VodRelatedProgramsFragment)() }
        repeatOnLifecycle(state) { PlayerNowCollector(this@VodRelatedProgramsFragment)() }

        getParentVodFragment()?.let { parentFragment ->
            repeatOnLifecycle(state) { TrailerPlayerCollector(parentFragment, this@VodRelatedProgramsFragment)() }
            // Fetches now if the parent has series info. On a first view creation `program` may
            // still be null, so the ids are null and the launched coroutine returns at the
            // seriesId check.
            if (parentFragment.seriesInfo != null) {
                fetchRelatedPrograms()
            }
            repeatOnLifecycle(state) { TrailerInfoPlayerCollector(parentFragment, this@VodRelatedProgramsFragment)() }
            val relatedPrograms: List<Any?>? = parentFragment.relatedList
            // A null or empty parent list clears the adapter and shows the empty view instead.
            if (!relatedPrograms.isNullOrEmpty()) {
                val listView = binding!!.list

                listView.setVisibility(View.VISIBLE)
                setRelatedPrograms("tytRelatedPrograms", relatedPrograms)
            } else {
                showEmptyState()
            }

            // Fetches again once `program` holds the parent's info, so the ids can be non-null.
            parentFragment.programInfo?.let { programInfo ->
                this.program = programInfo
                fetchRelatedPrograms()
            }
        }
    }

    fun getParentVodFragment(): VodFragment? {
        // Null when the parent is not a VodFragment. onViewCreated then skips all parent-driven
        // setup.
        return parentFragment as? VodFragment
    }

    fun setRelatedPrograms(tag: String, relatedPrograms: List<Any?>) {
        Log.d("FragmentVodRelatedPrograms", "setRelatedProgram, who : $tag, list = $relatedPrograms")

        // The adapter gets its own ArrayList copy, not the caller's list.
        val relatedPrograms2 = ArrayList(relatedPrograms)
        adapter.setSectionList(relatedPrograms2)
        // A second copy is made while attached to a VodFragment, but it is not used
        getParentVodFragment()
            ?.let { ArrayList(relatedPrograms) } ?: return
    }

    fun showEmptyState() {
        adapter.metas.clear()
        adapter.notifyDataSetChanged()
        binding!!.emptyView.contentLayout.setVisibility(View.VISIBLE)
    }

    fun fetchRelatedPrograms() {
        // Hidden before the request, and it stays hidden even when the coroutine exits early.
        binding!!.emptyView.contentLayout.setVisibility(View.GONE)

        val programInfo = this.program

        val viewModel = this.viewModel

        // The ids are read before launch, so the coroutine works on this snapshot even if
        // `program` changes later.
        val seriesId: String? = programInfo?.seriesId
        val seasonId: String? = programInfo?.seasonId
        val episodeId: String? = programInfo?.episodeId

        // Runs in the view model's scope, not the view's. For example, seriesId "s" with a null
        // seasonId logs the ids and returns without fetching or emitting.
        viewModel.viewModelScope.launch(viewModel.scope) {
            Log.d("StreamCdiTracking", "related program , seriesId : $seriesId, seasonId : $seasonId, episodeId : $episodeId")
            if (seriesId == null) {
                return@launch
            }
            if (seasonId == null) {
                return@launch
            }
            if (episodeId == null) {
                return@launch
            }
            val relatedPrograms = viewModel.repository.fetch(seriesId, seasonId, episodeId)
            // The result goes out through eventFlow rather than being set on the adapter here.
            viewModel.eventFlow.emit(relatedPrograms)
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }


}
