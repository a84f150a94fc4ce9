/*
 * Starts card recognition through Google's intent, when there is one.
 */
package com.stripe.android.ui.core.cardscan

import android.content.Intent
import functional.UnaryFunction
import results.ResultLauncher

class CardScanGoogleLauncher(val recognitionIntent: Intent?) {
    companion object {
        /** Without a recognition intent, [onResult] gets null at once. */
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
