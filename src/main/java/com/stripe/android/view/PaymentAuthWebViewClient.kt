/*
 * Watches the authentication page's navigations and finishes the activity at the return URL.
 */
package com.stripe.android.view

import android.app.Activity
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

class PaymentAuthWebViewClient(
    private val activity: Activity,
    private val returnUrl: String?,
) : WebViewClient() {
    var completed = false
        private set

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (returnUrl != null && url?.startsWith(returnUrl) == true) {
            completed = true
            activity.finish()
        }
    }
}
