package app.legal

import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import app.databinding.PlayerMenuBinding
import app.databinding.SettingsItemBinding2
import app.ui.NavigationState
import dagger.hilt.android.AndroidEntryPoint
import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R

/**
 * Help screen: a list of clickable entries; the text of the last entry
 * links e-mail addresses.
 */
@AndroidEntryPoint
class HelpFragment : HiltFragmentC() {

    private lateinit var binding: PlayerMenuBinding

    /**
     * Shows the bottom view again when the back stack empties or this
     * fragment comes back to the foreground.
     */
    override fun onBackStackChanged2(state: NavigationState) {
        super.onBackStackChanged2(state)
        // FOREGROUND and BACKGROUND both show the bottom view; INACTIVE leaves it unchanged.
        when (state) {
            NavigationState.INACTIVE -> {}
            NavigationState.FOREGROUND -> setBottomViewVisible2("TvBaseFragment,onBackStackChanged(Foreground)", true)
            NavigationState.BACKGROUND -> setBottomViewVisible2("TvBaseFragment,onBackStackChanged(Empty)", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_person, container, false)
        return binding.root
    }

    /**
     * Refreshes the state whenever the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A show or hide does not run onStart again, so this covers a fragment shown after being
        // hidden.
        if (hidden) return
        refreshState()
    }

    override fun onStart() {
        super.onStart()
        // A fragment started while hidden is not refreshed here; onHiddenChanged refreshes it once
        // it is shown.
        if (isHidden) return
        refreshState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each entry's listener gets this fragment and its own index, 0 to 9, in the order below.
        binding.shareItem.setOnClickListener(MenuItemClickListener(this, 0))
        binding.favoriteItem.setOnClickListener(MenuItemClickListener(this, 1))
        binding.castItem.setOnClickListener(MenuItemClickListener(this, 2))
        binding.subtitleItem.setOnClickListener(MenuItemClickListener(this, 3))
        binding.recordItem.setOnClickListener(MenuItemClickListener(this, 4))
        binding.powerItem.setOnClickListener(MenuItemClickListener(this, 5))
        binding.downloadItem.setOnClickListener(MenuItemClickListener(this, 6))
        binding.audioItem.setOnClickListener(MenuItemClickListener(this, 7))
        binding.reportItem.setOnClickListener(MenuItemClickListener(this, 8))
        binding.qualityItem.setOnClickListener(MenuItemClickListener(this, 9))
        // Linkify turns e-mail addresses in the quality item's subtitle into mailto links.
        DataBindingUtil.findBinding<SettingsItemBinding2>(binding.qualityItem.getChildAt(0))!!.apply {
            Linkify.addLinks(this.subtitle, Linkify.EMAIL_ADDRESSES)
            this.subtitle.setLinksClickable(true)
        }
        // On first display onStart follows, so refreshState runs twice: once here and once in
        // onStart.
        refreshState()
    }

    /**
     * The person tab is a bottom-bar page: each time it comes to the front the bottom bar shows.
     */
    fun refreshState() = setBottomViewVisible2("TvBaseFragment,refreshState", true)

    /**
     * Opens [url] in a Custom Tab; any failure is ignored.
     */
    fun openUrl(url: String) = try {
        // Any Exception is swallowed. This includes having no activity to handle the intent and
        // requireContext() on a detached fragment. The call returns Unit either way.
        CustomTabsIntent.Builder()
            .build()
            .launchUrl(requireContext(), Uri.parse(url))
    } catch (e: Exception) {
        // Launch failures are ignored.
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
