/*
 * A payment or setup intent, known by its id.
 */
package com.stripe.android.model

data class StripeIntent(val id: String)
