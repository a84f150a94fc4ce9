/*
 * Checks that the configuration module returns the stored payment configuration. Its key and
 * account providers read that configuration again on every call, so a later init is seen, and
 * asking before any init throws.
 */
package com.stripe.android.payments.core.injection

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.stripe.android.PaymentConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentConfigurationModuleTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val module = PaymentConfigurationModule()

    @Test
    fun providesTheStoredConfigurationAndReadsItAgainOnEachCall() {
        PaymentConfiguration.init(context, "pk_test_1", "acct_1")
        assertEquals("pk_test_1", module.providePaymentConfiguration(context).publishableKey)

        // Wrapping the call in a Provider puts off the read until the key or the account is
        // invoked.
        val provider = javax.inject.Provider { module.providePaymentConfiguration(context) }
        val key = module.providePublishableKey(provider)
        val account = module.provideStripeAccountId(provider)
        assertEquals("acct_1", account.invoke())

        PaymentConfiguration.init(context, "pk_test_2")
        assertEquals("pk_test_2", key.invoke())
        // The second init gave no account id, so the account provider now gives null.
        assertEquals(null, account.invoke())
    }

    @Test
    fun failsBeforeInit() {
        assertThrows(IllegalStateException::class.java) { module.providePaymentConfiguration(context) }
    }
}
