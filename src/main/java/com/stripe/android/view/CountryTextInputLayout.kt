/*
 * A country picker: a drop-down text field of countries, item views as large as its text, and
 * the country chosen in it.
 */
package com.stripe.android.view

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.TextView
import com.stripe.android.core.model.Country

class CountryTextInputLayout(context: Context) : FrameLayout(context) {
    val countryAutocomplete = AutoCompleteTextView(context)
    var selectedCountry: Country? = null

    init {
        addView(countryAutocomplete)
    }

    companion object {
        fun createCountryItemView(context: Context, layout: CountryTextInputLayout, parent: ViewGroup): TextView =
            TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, layout.countryAutocomplete.textSize)
            }

        fun onCountryItemSelected(layout: CountryTextInputLayout, text: String, country: Country) {
            layout.selectedCountry = country
            layout.countryAutocomplete.setText(country.name)
        }
    }
}
