/*
 * Provides the PaymentConfiguration for a Context and wraps reads of its publishable key and
 * account id in lambdas.
 */
package com.stripe.android.payments.core.injection

import android.content.Context
import com.stripe.android.PaymentConfiguration
import javax.inject.Provider

class PaymentConfigurationModule {
    fun providePaymentConfiguration(context: Context): PaymentConfiguration {
        return PaymentConfiguration.getInstance(context)
    }

    /**
     * Each run of the lambda calls get() again, so the key is read when it is invoked, not when it
     * is provided.
     */
    fun providePublishableKey(paymentConfiguration: Provider<PaymentConfiguration>): () -> Any? {
        return { paymentConfiguration.get().publishableKey }
    }

    fun provideStripeAccountId(paymentConfiguration: Provider<PaymentConfiguration>): () -> Any? {
        return { paymentConfiguration.get().stripeAccountId }
    }
}
