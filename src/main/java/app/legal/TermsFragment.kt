/*
 * Shows the terms of service in a WebView with JavaScript turned off. It loads the staging page
 * when liTVConfig.isStaging is true and the production page otherwise. onCreateView destroys any
 * WebView left from an earlier view before inflating a new binding, and onDestroy destroys the
 * current one. The toolbar title gets an ActionHandler, and pendingFlag is the public tap counter
 * it works with.
 */
package app.legal

import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.WebPageBinding
import app.handlers.ActionHandler
import app.ui.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient

class TermsFragment : BaseFragment() {
    private var binding: WebPageBinding? = null

    /** Title taps counted so far toward opening the debug panel. */
    @JvmField
    var pendingFlag = 0

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        // Without this, a re-created view would leave the previous WebView alive.
        binding?.webView?.destroy()
        binding = DataBindingUtil.inflate<WebPageBinding>(inflater, R.layout.fragment_privacy_or_copyright, group, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Requires that onCreateView has already run, because binding is read with !!.
        binding!!.webView.destroy()
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)
        binding!!.toolbar.setNavBackVisible(true)
        binding!!.toolbar.setOnNavBackClickListener {
            parentFragmentManager.popBackStack()
        }
        val settings = binding!!.webView.settings
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.javaScriptEnabled = false
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding!!.webView.webViewClient = WebViewClient()
        binding!!.toolbar.setCenterTitle(resources.getString(R.string.person_row_terms))

        var url = "https://portal.service.example/docs/tos/tos-mobile.html"
        if (liTVConfig.isStaging()) {
            url = "https://staging-portal.service.example/docs/tos/tos-mobile.html"
        }

        binding!!.webView.loadUrl(url)
        // Taps on the title are counted by ActionHandler case 14, which opens the debug panel.
        binding!!.toolbar.setCenterTitleOnClickListener(ActionHandler(this, 14))
    }
}
