/*
 * The views of the authentication web page screen.
 */
package com.stripe.android.databinding

import android.webkit.WebView

class StripePaymentAuthWebViewActivityBinding(val webView: WebView)
