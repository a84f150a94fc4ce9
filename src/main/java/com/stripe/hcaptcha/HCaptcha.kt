/*
 * An hCaptcha client holding the token of the last verification, paired with its site key.
 */
package com.stripe.hcaptcha

import basics.ValuePair
import com.stripe.hcaptcha.config.HCaptchaConfig
import runtime.MutableObservedValue

class HCaptcha {
    val token = MutableObservedValue(null)

    companion object {
        fun onVerifyResult(hCaptcha: HCaptcha, config: HCaptchaConfig, token: String) {
            hCaptcha.token.value = ValuePair(config.siteKey, token)
        }

        fun lambdaBody(hCaptcha: HCaptcha): Any? = hCaptcha.token.value
    }
}
