/*
 * A country picker: a drop-down text field of countries and the country chosen in it.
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
        /** A drop-down item view, its text as large as the field's. */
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
