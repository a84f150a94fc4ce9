/*
 * Shows an authentication page in a WebView and finishes once the page navigates to the return URL.
 */
package com.stripe.android.view

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import com.stripe.android.databinding.StripePaymentAuthWebViewActivityBinding

class PaymentAuthWebViewActivity : Activity() {

    /**
     * The client is set before the load, so the very first navigation is watched. With no return
     * URL extra, the client never finishes the activity. With no URL extra, nothing loads and the
     * page stays blank.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = StripePaymentAuthWebViewActivityBinding(WebView(this))
        setContentView(binding.webView)
        binding.webView.webViewClient = PaymentAuthWebViewClient(this, intent.getStringExtra(EXTRA_RETURN_URL))
        intent.getStringExtra(EXTRA_URL)?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_RETURN_URL = "return_url"
        const val EXTRA_PUBLISHABLE_KEY = "publishable_key"

        /**
         * True once the client has seen a page start at the return URL.
         */
        fun lambdaBody(client: PaymentAuthWebViewClient): Boolean = client.completed
    }
}
