/*
 * Binds the primary button container: the button shows the label and is handed on.
 */
package com.stripe.android.paymentsheet.ui

import com.stripe.android.paymentsheet.databinding.StripeFragmentPrimaryButtonContainerBinding
import runtime.MutableObservedValue
import runtime.ObservedValue

fun bindPrimaryButtonContainer(
    button: MutableObservedValue,
    label: ObservedValue,
    binding: StripeFragmentPrimaryButtonContainerBinding,
) {
    binding.primaryButton.text = label.value as CharSequence?
    button.value = binding.primaryButton
}
