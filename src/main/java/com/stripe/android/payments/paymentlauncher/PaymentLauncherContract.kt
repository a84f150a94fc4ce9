/*
 * The arguments of the payment launcher; the hashed next action arguments carry the publishable key.
 */
package com.stripe.android.payments.paymentlauncher

class PaymentLauncherContract {
    sealed class Args {
        class HashedPaymentIntentNextActionArgs(val publishableKey: String) : Args() {
            companion object {
                fun lambdaBody(args: HashedPaymentIntentNextActionArgs): String = args.publishableKey
            }
        }
    }
}
