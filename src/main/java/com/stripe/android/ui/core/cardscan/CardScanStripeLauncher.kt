/*
 * Hands on the card that the card scan screen found: the result pairs its code with the card.
 */
package com.stripe.android.ui.core.cardscan

import android.app.Activity
import basics.ValuePair
import functional.UnaryFunction

class CardScanStripeLauncher {
    companion object {
        fun onStripeScanResult(launcher: CardScanStripeLauncher, onResult: UnaryFunction, result: ValuePair) {
            onResult.invoke(if (result.left == Activity.RESULT_OK) result.right else null)
        }
    }
}
