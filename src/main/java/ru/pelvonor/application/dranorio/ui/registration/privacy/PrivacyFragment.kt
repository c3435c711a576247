/*
 * Shows a web page inside the fragment. The address comes from the arguments bundle that create
 * fills, and falls back to PERSONAL_DATA_LINK when that key is absent. onViewCreated loads it into
 * a JavaScript-enabled WebView while a progress bar follows the load. Back presses leave the
 * screen through the Router taken from the fragment's scope.
 */
package ru.pelvonor.application.dranorio.ui.registration.privacy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.core.os.bundleOf

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.terrakok.cicerone.Router

class PrivacyFragment : BaseFragment() {

    /**
     * Lazy, so it is first read in onViewCreated; requireArguments throws if the fragment was
     * built without arguments rather than through create.
     */
    private val url by lazy {
        requireArguments().getString(OFFERS_URL_ARG, PERSONAL_DATA_LINK)
    }

    // Resolved once from the fragment's DI scope and cached afterwards
    private val router by object : ReadWriteProperty<BaseFragment, Router> {
        /**
         * Held as Any? so that null means "not resolved yet"; once set, getValue skips the scope
         * lookup.
         */
        private var value: Any? = null

        override fun getValue(thisRef: BaseFragment, property: KProperty<*>): Router {
            if (value == null) {
                val instance = thisRef.scope.getInstance(Router::class.java)
                // If the scope returns null, this throws IllegalStateException on first access of
                // router.
                check(instance != null) { "Property is null or has different class type" }
                value = instance
            }
            return value as Router
        }

        override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: Router) {
            this.value = value
        }
    }

    override fun getLayoutId() = R.layout.fragment_offers

    companion object {

        const val OFFER_LINK = "https://my.kidsapp.example/oferta"

        const val PERSONAL_DATA_LINK = "https://kidsapp.example/oferta"

        private const val OFFERS_URL_ARG = "OFFERS_URL_ARG"

        fun create(url: String): PrivacyFragment {
            return PrivacyFragment().apply {
                arguments = bundleOf(
                        OFFERS_URL_ARG to url
                )
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView: WebView = view.findViewById(R.id.offerView)
        val progressBar = view.findViewById<ProgressBar>(R.id.offerProgress)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar?.let {
                    // Shows the bar again when a later load starts: after a finished load at 100
                    // hid it, a new report of 30 makes it visible.
                    if (newProgress < 100 && it.visibility == View.GONE) {
                        it.visibility = View.VISIBLE
                    }
                }

                progressBar.progress = newProgress
                if (newProgress == 100) {
                    progressBar?.visibility = View.GONE
                }
            }
        }
        // A plain WebViewClient keeps followed links inside this WebView instead of opening an
        // external browser.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
    }

    override fun onBackPressed() {
        // Leaves this screen through the navigation router rather than the default back handling.
        router.exit()
    }
}
