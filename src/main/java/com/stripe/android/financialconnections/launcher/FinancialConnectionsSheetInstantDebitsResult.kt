/*
 * The result of an instant debits flow: completed with the payment method it made.
 */
package com.stripe.android.financialconnections.launcher

sealed class FinancialConnectionsSheetInstantDebitsResult {
    data class Completed(val paymentMethodId: String) : FinancialConnectionsSheetInstantDebitsResult()
}
