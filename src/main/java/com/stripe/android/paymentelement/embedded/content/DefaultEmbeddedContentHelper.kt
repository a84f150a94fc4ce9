/*
 * Builds the form of a payment method code, from the metadata or from a FormHelper.
 */
package com.stripe.android.paymentelement.embedded.content

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.FormHelper

class DefaultEmbeddedContentHelper {
    companion object {
        fun createFormForCode(
            helper: DefaultEmbeddedContentHelper,
            metadata: PaymentMethodMetadata,
            code: String,
        ): List<String> = formForCodeWithHelper(helper, FormHelper(metadata), code)

        fun formForCodeWithHelper(
            helper: DefaultEmbeddedContentHelper,
            formHelper: FormHelper,
            code: String,
        ): List<String> = formHelper.formElementsForCode(code)
    }
}
