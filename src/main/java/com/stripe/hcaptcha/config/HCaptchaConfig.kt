/*
 * The site key and locale of an hCaptcha challenge.
 */
package com.stripe.hcaptcha.config

data class HCaptchaConfig(val siteKey: String, val locale: String)
