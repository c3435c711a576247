/*
 * Shows a screen with a WebView that loads the URI passed to start, plus a close control that
 * finishes the activity. start stores the string under the private URI key. onCreate logs it and
 * then calls initWv, which loads the string if it is present.
 */
package ru.pelvonor.application.dranorio.ui.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatTextView
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseActivity

class PaymentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        findViewById<AppCompatTextView>(R.id.tvClose).setOnClickListener {
            finish()
        }
        Log.i(TAG, "onCreate: ${intent.getStringExtra(URI_BUNDLE)}")
        initWv()
    }

    private fun initWv() {
        findViewById<WebView>(R.id.wv).apply {
            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to another app.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            // If the extra is missing, nothing is loaded and the view stays blank.
            intent.getStringExtra(URI_BUNDLE)?.also { uriLink ->
                loadUrl(uriLink)
            }
        }
    }

    companion object {
        private const val URI_BUNDLE = "URI"
        private const val TAG = "PAYMENT_ACTIVITY"
        fun start(context: Context, uri: String) {
            context.startActivity(Intent(context, PaymentActivity::class.java).apply {
                putExtra(URI_BUNDLE, uri)
            })
        }
    }
}
