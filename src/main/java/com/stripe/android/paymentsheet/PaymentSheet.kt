/*
 * The payment sheet's configuration: which billing details it collects.
 */
package com.stripe.android.paymentsheet

class PaymentSheet {
    class BillingDetailsCollectionConfiguration(
        val collectName: Boolean,
        val collectEmail: Boolean,
        val collectPhone: Boolean,
    ) {
        companion object {
            /**
             * True when at least one of name, email or phone is collected. For example, (false,
             * true, false) gives true, and all false gives false.
             */
            fun lambdaBody(configuration: BillingDetailsCollectionConfiguration): Boolean =
                configuration.collectName || configuration.collectEmail || configuration.collectPhone
        }
    }
}
