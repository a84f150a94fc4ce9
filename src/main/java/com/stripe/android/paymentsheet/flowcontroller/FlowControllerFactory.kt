/*
 * Makes the flow controller for an activity, or for a fragment's activity.
 */
package com.stripe.android.paymentsheet.flowcontroller

import android.app.Activity
import androidx.fragment.app.Fragment

class FlowControllerFactory(val activity: Activity) {
    companion object {
        fun lambdaBody(fragment: Fragment): FlowControllerFactory = FlowControllerFactory(fragment.activity)
    }
}
