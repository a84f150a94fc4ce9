/*
 * The BECS debit form: BSB and account number fields, turned into params once both are filled.
 */
package com.stripe.android.view

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout

class BecsDebitWidget(context: Context) : LinearLayout(context) {
    val bsbEditText = EditText(context)
    val accountNumberEditText = EditText(context)

    /**
     * The BSB field is added first, so it comes before the account number field in the layout.
     */
    init {
        addView(bsbEditText)
        addView(accountNumberEditText)
    }

    companion object {
        /**
         * Returns null unless both fields hold text. The text is used as typed, without trimming,
         * so a lone space counts as filled. A filled BSB with an empty account gives null, and two
         * filled fields give a two-entry map.
         */
        fun lambdaBody(widget: BecsDebitWidget): Map<String, String>? {
            val bsbNumber = widget.bsbEditText.text.toString()
            val accountNumber = widget.accountNumberEditText.text.toString()
            if (bsbNumber.isEmpty() || accountNumber.isEmpty()) {
                return null
            }
            return mapOf("bsb_number" to bsbNumber, "account_number" to accountNumber)
        }
    }
}
