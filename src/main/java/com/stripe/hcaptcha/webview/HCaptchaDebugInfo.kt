/*
 * The debug info handed to the hCaptcha page: the app's package and the SDK level.
 */
package com.stripe.hcaptcha.webview

import android.os.Build
import org.json.JSONObject

class HCaptchaDebugInfo(val packageName: String) {
    companion object {
        fun lambdaBody(info: HCaptchaDebugInfo): String =
            JSONObject().put("package", info.packageName).put("sdk", Build.VERSION.SDK_INT).toString()
    }
}
