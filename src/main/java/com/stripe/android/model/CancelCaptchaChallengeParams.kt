/*
 * Wraps a client secret as a parcelable params model whose toParamMap returns a single entry keyed
 * by the client secret parameter name.
 */
package com.stripe.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CancelCaptchaChallengeParams(
    val clientSecret: String,
) : StripeParamsModel, Parcelable {

    override fun toParamMap(): Map<String, Any?> {
        return mapOf(PARAM_CLIENT_SECRET to clientSecret)
    }

    private companion object {
        private const val PARAM_CLIENT_SECRET = "client_secret"
    }
}
