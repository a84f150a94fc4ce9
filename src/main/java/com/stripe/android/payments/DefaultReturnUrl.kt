/*
 * The URL that an authentication page returns to when it is done.
 */
package com.stripe.android.payments

class DefaultReturnUrl(val value: String)
