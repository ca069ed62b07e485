/*
 * Shows one section as a list screen. It reads a section id from the fragment arguments, sets up
 * the toolbar with back navigation and a cast button, and wires the SectionViewHelper callbacks.
 * It then collects view-model flows to fill in the title and list, and starts the load. The cast
 * controller's lifecycle calls are forwarded from the fragment's own lifecycle. Those calls are
 * guarded because onViewCreated can return before the controller is assigned. Errors clear the
 * list adapter and show the empty view.
 */
package app.section

import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.ads.AdUtils
import app.bookmark2.CastSender
import app.databinding.ListScreenBinding
import app.ui.widget2.CardBinder
import app.player5.EventDispatcher
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import app.layout.filter.RowBindingCallback
import app.network.ErrorMapper
import app.ui.NavigationState
import com.normedex.lib.error.LiTVError
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Meta
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

class SectionFragment : BaseSectionFragment() {
    private val viewModel by viewModels<SectionViewModel>()
    /**
     * Because this is lazy, binding is read only on first access, and using viewState before
     * onCreateView assigns binding throws.
     */
    val viewState by lazy {
        SectionViewHelper(
            binding.recyclerView,
            binding.toolbar,
            binding.coordinatorLayout,
            binding.checkItemList
        )
    }
    lateinit var errorFactory: ErrorMapper
    private val dateFormat = SimpleDateFormat("HH:mm")

    /**
     * The topic title (content_click's topic_name), filled from the emitted section data, not
     * the fragment argument's section id.
     */
    @JvmField var sectionId = ""
    /**
     * This stays empty until the first section emission arrives, and a null title is stored as an
     * empty string.
     */
    @JvmField var sectionTitle = ""
    lateinit var binding: ListScreenBinding
    lateinit var playerController: CastSender

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attachToRoot false, and binding is assigned before root is
        // returned, so every later callback can rely on it.
        return DataBindingUtil.inflate<ListScreenBinding>(inflater, R.layout.fragment_section, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This local shadows the sectionId field. Missing arguments or a missing key both give an
        // empty string.
        val sectionId = arguments?.getString("bundle_key_section_id", "") ?: ""
        Log.e(TAG, "bundleSectionId = $sectionId")
        // Returning here leaves playerController unassigned and registers no collectors. That is
        // why onResume, onPause and onDestroy check isInitialized.
        if (sectionId.isEmpty()) {
            showError(viewModel.repository.buildError(5001, ""))
            return
        }

        binding.toolbar.apply {
            setNavBackVisible(true)
            setOnNavBackClickListener { popToMain() }
        }

        // The lifecycle callbacks below call playerController once it is assigned here.
        playerController = binding.toolbar.setupCastButton(requireActivity(), TAG)
        playerController.playbackListener = EventDispatcher(this, 5)

        viewState.apply {
            emptyCallback = { showError(viewModel.repository.buildError(5008, "")) }
            // The callbacks are assigned before initialize(). onShareClick is assigned only
            // after it.
            onBindMeta = RowBindingCallback(this@SectionFragment, 3)
            onItemClick = SectionMetaClickHandler(this@SectionFragment)
            initialize()
            // Shares a link to the section that is currently shown
            onShareClick = {
                val context = requireContext()
                val section = viewState.section
                if (section != null) {
                    val title = section.title
                    if (title != null) {
                        val id = section.section_id
                        if (id != null) {
                            // A labelRes of 0 means the app label has no resource, so the
                            // non-localized label is used instead.
                            val labelRes = context.applicationInfo.labelRes
                            val appName: CharSequence? = if (labelRes == 0) {
                                context.applicationInfo.nonLocalizedLabel
                            } else {
                                context.resources.getString(labelRes)
                            }
                            val chooserTitle = context.resources.getString(R.string.share_chooser_title)
                            val topicTitle = section.topic_title
                            // For appName "App", topic "News" and title "Today", the text is "App
                            // - News Today". A null topic_title is printed as "null" by the string
                            // template.
                            kotlin.jvm.internal.r_2.A(
                                chooserTitle,
                                "$appName - $topicTitle $title",
                                context,
                                "https://www.streaming.example/section/" + id
                            )
                        }
                    }
                }
            }
        }

        // Both collectors pass CREATED, while the play-state collector below passes RESUMED.
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.sectionEmitter.collect { sectionJsonData ->
                val title = sectionJsonData.title
                // A null topic title or title is stored as an empty string.
                this@SectionFragment.sectionId = sectionJsonData.topic_title.orEmpty()
                this@SectionFragment.sectionTitle = title.orEmpty()
                binding.toolbar.apply {
                    // The toolbar title is set before showSection, so it updates even if showing
                    // the section list fails.
                    setCenterTitle(title.orEmpty())
                }
                viewState.showSection(sectionJsonData)
            }
        }
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.eventFlow.collect(SectionFlowCollector(this@SectionFragment, 2))
        }
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            playerController.playingStateFlowReadOnly.collect(SectionFlowCollector(this@SectionFragment, 0))
        }
        // This runs in viewModelScope, which ties the load to the view model rather than the view.
        // It uses the argument id, not the sectionId field.
        viewModel.viewModelScope.launch { LoadSectionAction(sectionId, viewModel)() }
    }

    suspend fun fetchEpgSchedule(
        titleView: TextView,
        subtitleView: TextView,
        meta: Meta,
        forceRefresh: Boolean
    ) {
        // The result is cast to EpgScheduleDTO?, so null passes through but any other non-null
        // type throws ClassCastException.
        val schedule = viewModel.getNowPlayingScheduleText(meta)
        CardBinder.bindEpgSchedule(titleView, subtitleView, schedule as EpgScheduleDTO?, forceRefresh, false, 0)
    }

    override fun onResume() {
        if (::playerController.isInitialized) playerController.onActivityResume()
        super.onResume()
    }

    override fun onPause() {
        if (::playerController.isInitialized) playerController.onActivityPause()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Here the controller is told after super.onDestroy, while in onResume and onPause it is
        // told before super.
        if (::playerController.isInitialized) playerController.onActivityDestroy()
    }

    override fun onBackStackChanged2(state: NavigationState) {
        super.onBackStackChanged2(state)
        // Only FOREGROUND shows the bottom view, and other states leave its visibility as it was.
        if (state == NavigationState.FOREGROUND) {
            setBottomViewVisible2("onBackStackChanged($state)", true)
        }
    }

    fun showError(error: LiTVError) {
        // The error is only logged and its content is not displayed, because the screen shows the
        // generic empty view.
        Log.error(TAG, "showError $error")
        binding.apply {
            // Removing the adapter clears any rows already bound, so the empty view is not drawn
            // over stale items.
            recyclerView.adapter = null
            emptyView.root.visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmField
        val DEFAULT_ID = 0
        private const val TAG = "FragmentSection"
    }
}
