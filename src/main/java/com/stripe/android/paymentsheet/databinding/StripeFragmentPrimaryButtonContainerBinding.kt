/*
 * The views of the primary button container.
 */
package com.stripe.android.paymentsheet.databinding

import android.widget.Button

class StripeFragmentPrimaryButtonContainerBinding(val primaryButton: Button)
