/*
 * Shows the privacy policy in a WebView that has scripting off and a default WebViewClient, titled
 * and loaded in onViewCreated. The address depends on whether liTVConfig reports staging. The
 * binding is recreated in every onCreateView, which destroys the earlier WebView first. onDestroy
 * destroys the latest one, so a view must have been created before the fragment is destroyed.
 */
package app.legal

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import app.R
import app.databinding.WebPageBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * WebView host for the privacy policy page, built the same way as
 * [CopyrightFragment].
 */
@AndroidEntryPoint
class PrivacyFragment : HiltFragmentD() {

    /**
     * Holds the latest view's binding. onDestroy reads it, so it must be set by then.
     */
    private lateinit var binding: WebPageBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            setNavBackVisible(true)
            // Nothing happens when the fragment has no activity.
            setOnNavBackClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
        binding.webView.settings.apply {
            javaScriptCanOpenWindowsAutomatically = false
            javaScriptEnabled = false
        }
        // Links load inside this WebView rather than in another app.
        binding.webView.webViewClient = WebViewClient()
        binding.toolbar.setCenterTitle(resources.getString(R.string.privacy_policy))
        // liTVConfig must be non-null here, or the !! throws before any page loads.
        val url = if (liTVConfig!!.isStaging()) {
            "https://staging.pages.example/app/tos/privacy-mobile.html"
        } else {
            "https://pages.example/app/tos/privacy-mobile.html"
        }
        binding.webView.loadUrl(url)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set only when an earlier view existed. Its WebView is destroyed because the reference is
        // overwritten next.
        if (::binding.isInitialized) {
            binding.webView.destroy()
        }
        binding = DataBindingUtil.inflate<WebPageBinding>(inflater, R.layout.fragment_privacy_or_copyright, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and uses the binding from the most recent onCreateView.
        binding.webView.destroy()
    }
}
