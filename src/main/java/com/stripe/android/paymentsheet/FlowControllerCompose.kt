/*
 * Makes the flow controller factory of a composed screen's activity.
 */
package com.stripe.android.paymentsheet

import android.app.Activity
import com.stripe.android.paymentsheet.flowcontroller.FlowControllerFactory

object FlowControllerComposeKt {
    fun lambdaBody(activity: Activity): FlowControllerFactory = FlowControllerFactory(activity)
}
