/*
 * Holds the result of collecting a bank account: the intent paired with its payment method id.
 */
package com.stripe.android.payments.bankaccount.ui

import basics.ValuePair
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetInstantDebitsResult
import com.stripe.android.model.StripeIntent
import runtime.MutableObservedValue

class CollectBankAccountViewModel {
    val result = MutableObservedValue(null)

    companion object {
        fun onInstantDebitsIntent(
            viewModel: CollectBankAccountViewModel,
            completed: FinancialConnectionsSheetInstantDebitsResult.Completed,
            intent: StripeIntent,
        ) {
            viewModel.result.value = ValuePair(intent, completed.paymentMethodId)
        }
    }
}
