/*
 * Starts card recognition through Google's intent; without one, the result is null at once.
 */
package com.stripe.android.ui.core.cardscan

import android.content.Intent
import functional.UnaryFunction
import results.ResultLauncher

class CardScanGoogleLauncher(val recognitionIntent: Intent?) {
    companion object {
        fun onGoogleLaunchResult(launcher: CardScanGoogleLauncher, onResult: UnaryFunction, resultLauncher: ResultLauncher) {
            val intent = launcher.recognitionIntent
            if (intent != null) {
                resultLauncher.launch(intent)
            } else {
                onResult.invoke(null)
            }
        }
    }
}
