/*
 * The Shop Pay screen's state: whether it was dismissed.
 */
package com.stripe.android.shoppay

import runtime.MutableObservedValue

class ShopPayViewModel {
    val dismissed = MutableObservedValue(false)

    companion object {
        fun lambdaBody(viewModel: ShopPayViewModel) {
            viewModel.dismissed.value = true
        }
    }
}
