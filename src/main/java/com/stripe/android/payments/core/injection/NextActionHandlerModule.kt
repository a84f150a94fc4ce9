/*
 * Provides the starter that opens an authentication URL in PaymentAuthWebViewActivity, reading
 * the publishable key at each start.
 */
package com.stripe.android.payments.core.injection

import android.content.Intent
import com.stripe.android.payments.DefaultReturnUrl
import com.stripe.android.view.AuthActivityStarterHost
import com.stripe.android.view.PaymentAuthWebViewActivity
import functional.UnaryFunction
import suppliers.ValueSupplier

class NextActionHandlerModule {
    companion object {
        /**
         * Returns a function that starts PaymentAuthWebViewActivity from the host activity,
         * passing the given URL, the default return URL and the publishable key. The key supplier
         * is invoked at each start, not when the function is made, so a key stored later is used.
         * The URL and the supplied key must be non-null Strings, or the casts throw.
         */
        fun createAuthStarter(
            publishableKey: ValueSupplier,
            returnUrl: DefaultReturnUrl,
            host: AuthActivityStarterHost,
        ): UnaryFunction = UnaryFunction { url ->
            host.activity.startActivity(
                Intent(host.activity, PaymentAuthWebViewActivity::class.java)
                    .putExtra(PaymentAuthWebViewActivity.EXTRA_URL, url as String)
                    .putExtra(PaymentAuthWebViewActivity.EXTRA_RETURN_URL, returnUrl.value)
                    .putExtra(PaymentAuthWebViewActivity.EXTRA_PUBLISHABLE_KEY, publishableKey.invoke() as String)
            )
        }
    }
}
