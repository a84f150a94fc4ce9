/*
 * The payment sheet's stored preferences.
 */
package com.stripe.android.paymentsheet

import android.content.Context
import android.content.SharedPreferences

class DefaultPrefsRepository(val context: Context) {
    companion object {
        /**
         * Opens the app-private prefs file named DefaultPrefsRepository on each call; Android
         * returns the same cached instance for that name.
         */
        fun lambdaBody(repository: DefaultPrefsRepository): SharedPreferences =
            repository.context.getSharedPreferences("DefaultPrefsRepository", Context.MODE_PRIVATE)
    }
}
