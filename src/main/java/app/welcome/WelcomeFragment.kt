/*
 * Shows the welcome screen. It inflates the data-bound layout, sets up the bootup ad player view,
 * and then launches two lifecycle-bound coroutines: one feeds the view model's state flow into
 * WelcomeStateHandler, and the other starts the view model's flow. The binding is set in
 * onCreateView and dereferenced with !! in onViewCreated and onDestroy, so those calls depend on
 * onCreateView having run first. The listener is the host context when that context is a
 * ChannelViewModelStore, and onDestroy clears it.
 */
package app.welcome

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.ad.ui.CustomAdUiElements
import app.adlog.BootupPlatform
import app.databinding.TvFragmentWelcomeBinding as FragmentWelcomeBinding
import app.notification.NotificationStrategy
import app.player4.AdPlayer
import app.ui.widget.PillButtonController
import com.bumptech.glide.f_2
import com.normedex.lib.utils.Log
import kotlinx.coroutines.flow.collectLatest

class WelcomeFragment : InjectableFragment() {
    @JvmField var binding: FragmentWelcomeBinding? = null
    @JvmField val viewStateHelper = PillButtonController()
    @JvmField var lastTime = 0L
    @JvmField var isFirstLaunch = false
    @JvmField var pageTitle = ""
    @JvmField var startTime = -1L
    /**
     * Lazy creation means requireContext is called only on first use, in onViewCreated, when the
     * fragment is already attached.
     */
    private val adPlayer by lazy {
        AdPlayer(requireContext(), 0)
    }
    @JvmField var listener: ChannelViewModelStore? = null
    companion object {
        const val INITIAL_STATE = 0
    }

    val viewModel by viewModels<WelcomeViewModel>()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ChannelViewModelStore leaves listener null.
        if (context is ChannelViewModelStore) {
            Log.e("Welcome", "lifeCircle onAttach detect WelcomeListener")
            this.listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.e("Welcome", "lifeCircle onCreateView")
        binding = DataBindingUtil.inflate<FragmentWelcomeBinding>(inflater, R.layout.tv_fragment_welcome, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("Welcome", "lifeCircle onDestroy, welcomeListener set null")
        binding!!.liAdsPlayerView.destroy()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("Welcome", "lifeCircle onViewCreated")
        PillButtonController.attach(viewStateHelper, binding!!.constraintLayout)
        NotificationStrategy.createChannels(requireContext())
        android.util.Log.e("Welcome", "folder = ${f_2.A(requireContext())}")
        binding!!.liAdsPlayerView.setAdPlayerImpl(adPlayer)
        binding!!.liAdsPlayerView.setCustomAdUiElements(CustomAdUiElements(requireContext(), R.layout.bootup_ad_ui_elements))
        binding!!.liAdsPlayerView.setAdLogPlatform(BootupPlatform.bootup)

        launchOnLifecycle(Lifecycle.State.CREATED) {
            // collectLatest cancels the handler still running for an older state as soon as a
            // newer state is emitted.
            viewModel.stateFlow.collectLatest(WelcomeStateHandler(this@WelcomeFragment, null) as suspend (WelcomeState) -> Unit)
        }

        launchOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.startFlow()
        }
        setBottomViewVisible2("welcome", false)
    }
}
