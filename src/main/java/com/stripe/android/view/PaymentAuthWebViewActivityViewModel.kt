/*
 * Holds the client secret of the authentication screen and builds its result Intent.
 */
package com.stripe.android.view

import android.content.Intent

class PaymentAuthWebViewActivityViewModel(val clientSecret: String) {
    companion object {
        fun lambdaBody(viewModel: PaymentAuthWebViewActivityViewModel): Intent =
            Intent().putExtra("client_secret", viewModel.clientSecret)
    }
}
