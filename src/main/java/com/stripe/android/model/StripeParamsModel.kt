/*
 * A model that turns itself into the parameter map of an API request.
 */
package com.stripe.android.model

internal interface StripeParamsModel {
    fun toParamMap(): Map<String, Any?>
}
