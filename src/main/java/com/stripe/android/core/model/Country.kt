/*
 * A country, by its code and name.
 */
package com.stripe.android.core.model

data class Country(val code: String, val name: String)
