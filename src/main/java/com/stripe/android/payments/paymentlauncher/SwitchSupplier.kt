/*
 * Runs one of thirty branches per invoke() call, picked by index, and each branch casts target to
 * the type it needs. Most branches pass the cast target straight to a lambdaBody helper on another
 * class. The rest build a serial descriptor, hash one, read a painter's size state, or restore a
 * value through a saver. Index and target are set together at construction, so a mismatched pair
 * fails the cast with ClassCastException, and a null target fails the cast in every branch.
 */
package com.stripe.android.payments.paymentlauncher

import views.ViewHolder

import android.app.Activity

import androidx.fragment.app.Fragment

import kotlinx.coroutines.flow.StateFlow

import com.stripe.android.paymentsheet.DefaultPrefsRepository
import com.stripe.android.paymentsheet.FlowControllerComposeKt
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.flowcontroller.FlowControllerFactory
import com.stripe.android.paymentsheet.navigation.NavigationHandler
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.verticalmode.DisplayablePaymentMethod
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.NewPaymentMethodRowButtonKt
import com.stripe.android.shoppay.ShopPayViewModel
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetKeyboardHandler
import com.stripe.android.uicore.image.DrawablePainter
import com.stripe.android.uicore.navigation.KeyboardController
import com.stripe.android.uicore.navigation.KeyboardControllerKt
import com.stripe.android.uicore.utils.StateFlowsComposeKt
import com.stripe.android.view.BecsDebitWidget
import com.stripe.android.view.CardWidgetViewModel
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.stripe.android.view.PaymentAuthWebViewActivityViewModel
import com.stripe.android.view.PaymentAuthWebViewClient
import com.stripe.android.view.SwitchLambda
import com.stripe.attestation.IntegrityStandardRequestManager
import com.stripe.hcaptcha.HCaptcha
import com.stripe.hcaptcha.config.HCaptchaConfig
import com.stripe.hcaptcha.webview.HCaptchaDebugInfo
import com.stripe.hcaptcha.webview.HCaptchaJSInterface

import e.A_2
import e.y_2

import serialization.ContextDescriptor
import serialization.PolymorphicKind
import serialization.PolymorphicSerializer
import serialization.SerialDescriptor
import serialization.SerialDescriptorImpl
import serialization.buildSerialDescriptor
import serialization.descriptorHashCode

/**
 * Function object that runs one of several captured lambda bodies, selected by [index].
 */
class SwitchSupplier(@JvmField val index: Int, @JvmField val target: Any?) : () -> Any? {

    /**
     * Nothing is stored between calls, so each call reads target's state afresh and repeated calls
     * can return different values.
     */
    override fun invoke(): Any? {
        // Indices 0 to 28 each have their own branch, and every other value, negatives included,
        // falls to else, so what an index does is fixed only by this when.
        when (index) {
            // Indices 0 to 24 hand target to a helper unchanged and return its result, so their
            // behaviour lives entirely in those helpers.
            0 -> return PaymentLauncherContract.Args.HashedPaymentIntentNextActionArgs.lambdaBody(target as PaymentLauncherContract.Args.HashedPaymentIntentNextActionArgs)
            1 -> return DefaultPrefsRepository.lambdaBody(target as DefaultPrefsRepository)
            2 -> return FlowControllerComposeKt.lambdaBody(target as Activity)
            3 -> return PaymentSheet.BillingDetailsCollectionConfiguration.lambdaBody(target as PaymentSheet.BillingDetailsCollectionConfiguration)
            4 -> return SavedPaymentMethodMutator.lambdaBody(target as SavedPaymentMethodMutator)
            5 -> return FlowControllerFactory.lambdaBody(target as Fragment)
            6 -> return NavigationHandler.lambdaBody(target as NavigationHandler)
            7 -> return PaymentSheetScreen.SelectSavedPaymentMethods.lambdaBody(target as PaymentSheetScreen.SelectSavedPaymentMethods)
            // Indices 8 and 9 both call into ManageScreenInteractor.State but take different
            // targets: the interactor itself for 8 and a State for 9.
            8 -> return ManageScreenInteractor.State.interactorLambdaBody(target as ManageScreenInteractor)
            9 -> return ManageScreenInteractor.State.stateLambdaBody(target as ManageScreenInteractor.State)
            10 -> return NewPaymentMethodRowButtonKt.lambdaBody(target as DisplayablePaymentMethod)
            11 -> return ShopPayViewModel.lambdaBody(target as ShopPayViewModel)
            12 -> return StripeBottomSheetKeyboardHandler.lambdaBody(target as StripeBottomSheetKeyboardHandler)
            13 -> return DrawablePainter.lambdaBody(target as DrawablePainter)
            14 -> return KeyboardController.lambdaBody(target as KeyboardController)
            15 -> return KeyboardControllerKt.lambdaBody(target as ViewHolder)
            16 -> return StateFlowsComposeKt.lambdaBody(target as StateFlow<*>)
            17 -> return BecsDebitWidget.lambdaBody(target as BecsDebitWidget)
            18 -> return CardWidgetViewModel.Factory.lambdaBody(target as CardWidgetViewModel.Factory)
            19 -> return PaymentAuthWebViewActivity.lambdaBody(target as PaymentAuthWebViewClient)
            20 -> return PaymentAuthWebViewActivityViewModel.lambdaBody(target as PaymentAuthWebViewActivityViewModel)
            21 -> return IntegrityStandardRequestManager.lambdaBody(target as IntegrityStandardRequestManager)
            22 -> return HCaptcha.lambdaBody(target as HCaptcha)
            23 -> return HCaptchaDebugInfo.lambdaBody(target as HCaptchaDebugInfo)
            24 -> return HCaptchaJSInterface.lambdaBody(target as HCaptchaConfig)
            // Index 25 constructs a y_2 from the target rather than calling a helper.
            25 -> return y_2(target as A_2)
            26 -> {
                val serializer = target as PolymorphicSerializer
                // The descriptor gets the Polymorphic serial name, an empty SerialDescriptor array,
                // and a SwitchLambda with index 12 that captures the same serializer.
                val descriptor = buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.b, arrayOf<SerialDescriptor>(), SwitchLambda(12, serializer))
                val context = serializer.baseClass
                // The result pairs that descriptor with the serializer's base class.
                return ContextDescriptor(descriptor, context)
            }
            27 -> {
                val descriptor = target as SerialDescriptorImpl
                // The descriptor is passed together with its own type parameters, so both
                // arguments come from the one target.
                return descriptorHashCode(descriptor, descriptor.typeParameterDescriptors)
            }
            28 -> {
                val painter = target as m1.b_2
                val sizeState = painter.o
                // 9205357640488583168L is a packed sentinel value that is never passed on
                if ((sizeState.value as x0.e_2).a == 9205357640488583168L || x0.e_2.c((sizeState.value as x0.e_2).a)) {
                    return null
                }
                return painter.m.b((sizeState.value as x0.e_2).a)
            }
            else -> {
                // Its target must be an o0.a_2, whose m field acts as the saver and whose p field
                // holds the value.
                val holder = target as o0.a_2
                val saver = holder.m
                val value = holder.p
                // A null p throws IllegalArgumentException, so saver.p is reached only with a
                // non-null value alongside the holder itself.
                if (value == null) {
                    throw IllegalArgumentException("Value should be initialized")
                }
                return saver.p(holder, value)
            }
        }
    }
}
