/*
 * Hosts a filter screen that loads the filter panel and drives the toolbar cast button through the
 * fragment lifecycle. onViewCreated reads the filter URI argument and starts collectors on the
 * view model's flows. It then launches a request that builds a URL and headers, fetches the panel
 * and emits its items into the view model's page flow. The cast controller is created last in
 * onViewCreated, so the pause, resume and destroy callbacks rely on it having run.
 */
package app.filter2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import api.filter.fetchFilterPanel
import api.filter.model.FilterPanelResult
import app.bookmark2.CastSender
import app.databinding.MainTabsBinding
import app.player5.EventDispatcher
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers
import kotlin.jvm.internal.Ref

class FilterTabPagerFragment : FilterTabHostFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var binding: MainTabsBinding

    /**
     * Set at the end of onViewCreated and used by onPause, onResume and onDestroy, which all
     * assume the view was created.
     */
    lateinit var tabController: CastSender
    @JvmField var adapter: FilterTabListener? = null
    @JvmField var listener: FilterPageListener? = null

    /**
     * Stays empty when the arguments are missing or have no such key.
     */
    @JvmField var filterUri: String = ""

    private val viewModel: FilterTabFragment by viewModels()
    @JvmField val lazyTabs = lazy(TabFactory(this, 0))

    /**
     * No replay or buffer is configured, so emit suspends until every current collector takes the
     * value and is lost when none is collecting.
     */
    val indexFlow: MutableSharedFlow<Int> = MutableSharedFlow()
    val indexState: SharedFlow<Int> = indexFlow.asSharedFlow()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_tab_pager, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        tabController.onActivityDestroy()
    }

    override fun onPause() {
        // The controller is notified before the superclass callback runs, in both pause and
        // resume.
        tabController.onActivityPause()
        super.onPause()
    }

    override fun onResume() {
        tabController.onActivityResume()
        super.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnNavBackClickListener(TabFactory(this, 1))
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.pageFlowHolder.collect(TabEmitter(this@FilterTabPagerFragment, 1))
        }
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.events.collect(TabEmitter(this@FilterTabPagerFragment, 0))
        }
        var uri = ""
        val arguments = arguments
        if (arguments == null) {
            Log.c("FragmentFilterTabPager", "readBundle() fail, bundle is null")
        } else {
            try {
                // A missing key yields the empty default, and any exception leaves uri empty.
                val string = arguments.getString("bundle_key_filter_uri", "")
                if (string != null) {
                    uri = string
                }
            } catch (e: Exception) {
            }
            filterUri = uri
        }
        Log.d("FragmentFilterTabPager", "onViewCreated()")
        val model = viewModel
        model.viewModelScope.launch(model.scope) {
            val fetcher = model.pageSource
            val serviceUrl = model.config.getTytServiceURL() ?: ""
            val headersBuilder = Headers.Builder()
            try {
                // If copying fails partway, the headers already added are kept.
                for ((key, value) in GlobalHeaders.params) {
                    headersBuilder.add(key, value)
                }
            } catch (e: Exception) {
            }
            // Join the service URL and the filter path with exactly one slash
            val path = StringBuilder()
            var url = serviceUrl
            // Dropping the trailing slash leaves the appended path to supply the only separator.
            if (url.endsWith("/")) {
                url = url.dropLast(1)
            }
            if (path.startsWith("/")) {
                path.append("filter.json")
            } else {
                // The builder starts empty, so this branch runs and the path becomes /filter.json.
                path.append("/filter.json")
            }
            if (path.isNotEmpty()) {
                url += path
            }
            var headers = headersBuilder.build()
            // The fetch runs on the fetcher's settings context, and the cast throws
            // ClassCastException if the result is another type.
            val result = withContext(fetcher.settings) {
                fetchFilterPanel(Ref.ObjectRef<Any?>().also { it.element = url }, fetcher, Ref.ObjectRef<Any?>().also { it.element = headers })
            } as FilterPanelResult
            model.pageFlow.emit(result.filterItems)
        }
        tabController = binding.toolbar.setupCastButton(requireActivity(), "FragmentFilterTabPager")
        tabController.playbackListener = EventDispatcher(this, 10)
    }

    companion object {
        const val INIT_MARKER: Int = 0
    }
}
