/*
 * The bridge to the hCaptcha page: the config it reads, as JSON.
 */
package com.stripe.hcaptcha.webview

import com.stripe.hcaptcha.config.HCaptchaConfig
import org.json.JSONObject

class HCaptchaJSInterface {
    companion object {
        fun lambdaBody(config: HCaptchaConfig): String =
            JSONObject().put("siteKey", config.siteKey).put("locale", config.locale).toString()
    }
}
