/*
 * The card widget's view model, made with the context's payment configuration.
 */
package com.stripe.android.view

import android.content.Context
import com.stripe.android.PaymentConfiguration

class CardWidgetViewModel(val paymentConfiguration: PaymentConfiguration) {
    class Factory(val context: Context) {
        companion object {
            fun lambdaBody(factory: Factory): CardWidgetViewModel =
                CardWidgetViewModel(PaymentConfiguration.getInstance(factory.context))
        }
    }
}
