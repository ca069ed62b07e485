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
 * WebView host for the copyright notice page.
 */
@AndroidEntryPoint
class CopyrightFragment : HiltFragmentB() {

    /**
     * Replaced on every onCreateView. onDestroy reads it, so a view must have been created by then
     * or lateinit throws.
     */
    private lateinit var binding: WebPageBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            setNavBackVisible(true)
            setOnNavBackClickListener {
                // When the fragment is detached, activity is null and the tap does nothing.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        // The page runs no scripts and may not open windows.
        binding.webView.settings.apply {
            javaScriptCanOpenWindowsAutomatically = false
            javaScriptEnabled = false
        }

        // A default WebViewClient keeps link clicks loading inside this WebView instead of handing
        // them to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.toolbar.setCenterTitle(resources.getString(R.string.copyright))

        // Staging builds load the staging copy of the page.
        val url = if (liTVConfig!!.isStaging()) {
            "https://staging.pages.example/app/tos/copyright-mobile.html"
        } else {
            "https://pages.example/app/tos/copyright-mobile.html"
        }

        binding.webView.loadUrl(url)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is true only when the view is rebuilt, such as on return from the back stack; the
        // old WebView is destroyed because its reference is about to be overwritten.
        if (::binding.isInitialized) {
            binding.webView.destroy()
        }
        binding = DataBindingUtil.inflate<WebPageBinding>(inflater, R.layout.fragment_privacy_or_copyright, container, false)
        return binding.root
    }

    /**
     * Releases the WebView together with the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
    }
}
