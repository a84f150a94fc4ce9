/*
 * Hands on the card that the card scan screen found.
 */
package com.stripe.android.ui.core.cardscan

import android.app.Activity
import basics.ValuePair
import functional.UnaryFunction

class CardScanStripeLauncher {
    companion object {
        /** [result] holds the result code on the left and the card on the right. */
        fun onStripeScanResult(launcher: CardScanStripeLauncher, onResult: UnaryFunction, result: ValuePair) {
            onResult.invoke(if (result.left == Activity.RESULT_OK) result.right else null)
        }
    }
}
