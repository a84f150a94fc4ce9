/*
 * Hosts a 3DS2 challenge; on its result it tells the callback and finishes.
 */
package com.stripe.android.payments.core.authentication.threeds2

import android.app.Activity
import challenge.ChallengeCallback
import com.stripe.android.stripe3ds2.transaction.ChallengeResult

class Stripe3ds2TransactionActivity : Activity() {
    companion object {
        fun onChallengeResult(
            activity: Stripe3ds2TransactionActivity,
            callback: ChallengeCallback,
            result: ChallengeResult,
        ) {
            callback.onResult(result)
            activity.finish()
        }
    }
}
