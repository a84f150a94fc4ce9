/*
 * Polls for the result of a payment; polling pauses while the screen is not started, and the QR
 * code page is shown in a WebView.
 */
package com.stripe.android.paymentsheet.paymentdatacollection.polling

import androidx.lifecycle.Lifecycle
import com.stripe.android.databinding.StripePaymentAuthWebViewActivityBinding
import functional.UnaryFunction
import kotlin.jvm.internal.Ref
import runtime.EffectScope
import runtime.MutableObservedValue
import runtime.ObservedValue

class PollingViewModel {
    val paused = MutableObservedValue(false)
}

fun observePollingLifecycle(viewModel: PollingViewModel, lifecycle: Lifecycle, scope: EffectScope) {
    val observer = UnaryFunction { started -> viewModel.paused.value = started != true }
    lifecycle.addObserver(observer)
    scope.onDispose { lifecycle.removeObserver(observer) }
}

/** Loads the URL of [url] only when it differs from the one kept in [loadedUrl]. */
fun bindQrCodeWebView(loadedUrl: Ref.ObjectRef<Any?>, url: ObservedValue, binding: StripePaymentAuthWebViewActivityBinding) {
    val current = url.value as String
    if (current != loadedUrl.element) {
        binding.webView.loadUrl(current)
        loadedUrl.element = current
    }
}
