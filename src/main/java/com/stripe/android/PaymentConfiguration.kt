/*
 * The publishable key and optional account id, stored in SharedPreferences by init and read back
 * by getInstance, which fails before init.
 */
package com.stripe.android

import android.content.Context

/**
 * Holds the values read back by getInstance, which builds a new instance from the stored prefs on
 * each call.
 */
class PaymentConfiguration(
    val publishableKey: String,
    val stripeAccountId: String?,
) {
    companion object {
        private const val PREFS_NAME = "PaymentConfiguration"
        private const val KEY_PUBLISHABLE_KEY = "key"
        private const val KEY_ACCOUNT_ID = "stripe_account_id"

        /**
         * Overwrites both stored values. A null account id is written with putString, which
         * removes that key, so a later getInstance reads null. Although apply writes to disk
         * later, a getInstance call right after still sees the new values.
         */
        fun init(context: Context, publishableKey: String, stripeAccountId: String? = null) {
            prefs(context).edit()
                .putString(KEY_PUBLISHABLE_KEY, publishableKey)
                .putString(KEY_ACCOUNT_ID, stripeAccountId)
                .apply()
        }

        /**
         * Reads the prefs afresh on every call and throws IllegalStateException while no key has
         * been stored, so init must run first.
         */
        fun getInstance(context: Context): PaymentConfiguration {
            val prefs = prefs(context)
            val publishableKey = prefs.getString(KEY_PUBLISHABLE_KEY, null)
                ?: throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
            return PaymentConfiguration(publishableKey, prefs.getString(KEY_ACCOUNT_ID, null))
        }

        /**
         * Goes through the application context, so every caller reaches the same app-private file
         * whatever context it passes.
         */
        private fun prefs(context: Context) =
            context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
