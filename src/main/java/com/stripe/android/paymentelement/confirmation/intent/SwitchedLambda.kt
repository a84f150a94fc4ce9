/*
 * Routes a one-argument call to one of many handlers, picked by an integer id fixed at
 * construction, passing two captured values plus the call argument. Ids 0 through 24 cast and
 * forward to functions defined elsewhere; 25 through 28 record a read, shut down a scheduler or
 * register a callback; every other id resolves a typeface. Typeface resolution narrows a
 * FontListFamily's entries by weight, checks a lock-guarded two-level cache before loading the
 * chosen entry, and otherwise asks the platform adapter for a named or default typeface. The
 * scheduler and cache steps take the scheduler's state lock and the cache lock, so their reads and
 * writes are serialized with other code holding those locks.
 */
package com.stripe.android.paymentelement.confirmation.intent

import lambdas.SwitchedDisposable

import challenge.ChallengeCallback

import layout.PlacedLayout

import tasks.TaskScope
import tasks.launchTask

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.stripe.android.ConfirmStripeIntentParamsFactory
import com.stripe.android.core.model.Country
import com.stripe.android.databinding.StripePaymentAuthWebViewActivityBinding
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetInstantDebitsResult
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.StripeIntent
import com.stripe.android.paymentelement.confirmation.PaymentMethodConfirmationOption
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.payments.DefaultReturnUrl
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.payments.core.injection.NextActionHandlerModule
import com.stripe.android.paymentsheet.FormHelper
import com.stripe.android.paymentsheet.addresselement.onCheckboxValueChange
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel
import com.stripe.android.paymentsheet.databinding.StripeFragmentPrimaryButtonContainerBinding
import com.stripe.android.paymentsheet.forms.FormFieldValues
import com.stripe.android.paymentsheet.paymentdatacollection.polling.observePollingLifecycle
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel
import com.stripe.android.paymentsheet.paymentdatacollection.polling.bindQrCodeWebView
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor
import com.stripe.android.paymentsheet.ui.onFormValuesChanged
import com.stripe.android.paymentsheet.ui.bindPrimaryButtonContainer
import com.stripe.android.stripe3ds2.transaction.ChallengeResult
import com.stripe.android.ui.core.cardscan.CardScanGoogleLauncher
import com.stripe.android.ui.core.cardscan.CardScanStripeLauncher
import com.stripe.android.ui.core.elements.SaveForFutureUseController
import com.stripe.android.ui.core.elements.onSaveForFutureUseChange
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodController
import com.stripe.android.ui.core.elements.onSetAsDefaultChange
import com.stripe.android.uicore.elements.onDropdownPlaced
import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.android.uicore.elements.onPhoneFieldFocused
import com.stripe.android.uicore.elements.onPhoneNumberFocusChange
import com.stripe.android.uicore.elements.SameAsShippingController
import com.stripe.android.uicore.elements.onSameAsShippingChange
import com.stripe.android.uicore.elements.TextFieldController
import com.stripe.android.uicore.elements.onTextFieldFocusChange
import com.stripe.android.uicore.navigation.observeKeyboardVisibility
import com.stripe.android.view.AuthActivityStarterHost
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.hcaptcha.HCaptcha
import com.stripe.hcaptcha.config.HCaptchaConfig

import runtime.EffectScope
import runtime.MutableObservedValue
import runtime.ObservedValue
import runtime.ReadTracker
import runtime.SchedulerState
import runtime.StateScheduler

import callbacks.PendingCallback
import callbacks.RegisteredCallback

import registry.CallbackRegistry

import fonts.AsyncLoadBlock
import fonts.AsyncTypefaceJob
import fonts.CacheKey
import fonts.CachedResult
import fonts.DefaultFamily
import fonts.FontEntry
import fonts.FontListFamily
import fonts.FontRequest
import fonts.FontResolver
import fonts.GenericFamily
import fonts.LoadedTypefaceFamily
import fonts.PendingTypeface
import fonts.ReadyTypeface
import fonts.SystemFontAdapter
import fonts.Weight

import functional.UnaryFunction

import results.ResultLauncher

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

import errors.attachSuppressed

import input.FocusChange

import scrolling.IntoViewRequester

import store.ReadListener

import suppliers.ValueSupplier

import typefaces.adjustTypeface

import basics.Done
import basics.ValuePair

/**
 * Dispatches to one of several callbacks, chosen by [id], with [first] and [second] as captured values.
 */
internal class SwitchedLambda(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : UnaryFunction {

    /**
     * The id selects the branch, and each branch casts first, second and arg to the types its
     * target expects, so a mismatched or null value for a non-null type makes the cast throw
     * instead of reaching the handler. Branches that have no value of their own return Done.
     */
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            // Ids 0 and 1 differ only in whether the confirmation option is a saved or a new
            // payment method; both take the params factory as the call argument.
            0 -> IntentFirstConfirmationInterceptor.savedConfirmParams(
                first as PaymentMethodConfirmationOption.Saved,
                second as IntentFirstConfirmationInterceptor,
                arg as ConfirmStripeIntentParamsFactory
            )
            1 -> IntentFirstConfirmationInterceptor.newConfirmParams(
                first as PaymentMethodConfirmationOption.New,
                second as IntentFirstConfirmationInterceptor,
                arg as ConfirmStripeIntentParamsFactory
            )
            // Ids 2 and 3 both build a form from a payment method code passed as the argument, one
            // using payment method metadata and the other a FormHelper.
            2 -> DefaultEmbeddedContentHelper.createFormForCode(
                first as DefaultEmbeddedContentHelper,
                second as PaymentMethodMetadata,
                arg as String
            )
            3 -> DefaultEmbeddedContentHelper.formForCodeWithHelper(
                first as DefaultEmbeddedContentHelper,
                second as FormHelper,
                arg as String
            )
            4 -> CollectBankAccountViewModel.onInstantDebitsIntent(
                first as CollectBankAccountViewModel,
                second as FinancialConnectionsSheetInstantDebitsResult.Completed,
                arg as StripeIntent
            )
            5 -> Stripe3ds2TransactionActivity.onChallengeResult(
                first as Stripe3ds2TransactionActivity,
                second as ChallengeCallback,
                arg as ChallengeResult
            )
            6 -> NextActionHandlerModule.createAuthStarter(
                first as ValueSupplier,
                second as DefaultReturnUrl,
                arg as AuthActivityStarterHost
            )
            // Ids 7 through 21 forward to top-level functions; the ObservedValue or
            // MutableObservedValue captured as first or second is handed through unchanged.
            7 -> onCheckboxValueChange(first as InputAddressViewModel, second as ObservedValue, arg as Boolean)
            8 -> observePollingLifecycle(first as PollingViewModel, second as Lifecycle, arg as EffectScope)
            9 -> bindQrCodeWebView(first as Ref.ObjectRef<Any?>, second as ObservedValue, arg as StripePaymentAuthWebViewActivityBinding)
            10 -> onFormValuesChanged(first as AddPaymentMethodInteractor, second as ObservedValue, arg as FormFieldValues)
            11 -> bindPrimaryButtonContainer(
                first as MutableObservedValue,
                second as ObservedValue,
                arg as StripeFragmentPrimaryButtonContainerBinding
            )
            12 -> CardScanGoogleLauncher.onGoogleLaunchResult(
                first as CardScanGoogleLauncher,
                second as UnaryFunction,
                arg as ResultLauncher
            )
            13 -> CardScanStripeLauncher.onStripeScanResult(
                first as CardScanStripeLauncher,
                second as UnaryFunction,
                arg as ValuePair
            )
            14 -> onSaveForFutureUseChange(first as SaveForFutureUseController, second as ObservedValue, arg as Boolean)
            15 -> onSetAsDefaultChange(first as SetAsDefaultPaymentMethodController, second as ObservedValue, arg as Boolean)
            16 -> onDropdownPlaced(first as Ref.IntRef, second as Ref.BooleanRef, arg as PlacedLayout)
            17 -> onPhoneFieldFocused(first as TaskScope, second as IntoViewRequester, arg as FocusChange)
            18 -> onPhoneNumberFocusChange(first as PhoneNumberController, second as MutableObservedValue, arg as FocusChange)
            19 -> onSameAsShippingChange(first as SameAsShippingController, second as ObservedValue, arg as Boolean)
            20 -> onTextFieldFocusChange(first as MutableObservedValue, second as TextFieldController, arg as FocusChange)
            21 -> observeKeyboardVisibility(first as View, second as MutableObservedValue, arg as EffectScope)
            22 -> CountryTextInputLayout.createCountryItemView(
                first as Context,
                second as CountryTextInputLayout,
                arg as ViewGroup
            )
            23 -> CountryTextInputLayout.onCountryItemSelected(
                first as CountryTextInputLayout,
                second as String,
                arg as Country
            )
            24 -> HCaptcha.onVerifyResult(first as HCaptcha, second as HCaptchaConfig, arg as String)
            // Records the argument as a read on the tracker and then, only when a listener was
            // captured, passes the same argument to it.
            25 -> {
                val tracker = first as ReadTracker
                val listener = second as ReadListener?
                tracker.recordRead(arg)
                listener?.onRead(arg)
                Done
            }
            // Shuts the scheduler down, with second as the close cause and the call argument as an
            // optional error.
            26 -> {
                val scheduler = first as StateScheduler
                val closeCause = second as Throwable?
                val error = arg as Throwable?
                synchronized(scheduler.stateLock) {
                    // The error is attached only when both a close cause and an error exist; with
                    // a null close cause the error is dropped and the cause stays null.
                    if (closeCause != null && error != null) {
                        // Cancellation is expected on shutdown and is not recorded as suppressed.
                        val suppressed = if (error is CancellationException) null else error
                        if (suppressed != null) {
                            attachSuppressed(closeCause, suppressed)
                        }
                    }
                    // Both writes happen inside the state lock, so any reader holding that lock
                    // sees the close cause stored together with the ShutDown state.
                    scheduler.closeCause = closeCause
                    scheduler.stateFlow.update(null, SchedulerState.ShutDown)
                }
                Done
            }
            // Ids 27 and 28 register the captured callback first and only then build the returned
            // handle, so the handle exists only for a completed registration.
            27 -> {
                val registry = first as CallbackRegistry
                val callback = second as RegisteredCallback
                registry.register(callback)
                // The handle is a SwitchedDisposable with id 10 holding the same registry and
                // callback; id 28 uses 11 for pending callbacks.
                SwitchedDisposable(10, registry, callback)
            }
            28 -> {
                val registry = first as CallbackRegistry
                val callback = second as PendingCallback
                registry.registerPending(callback)
                SwitchedDisposable(11, registry, callback)
            }
            else -> {
                // Resolves a typeface for the request, falling back to the platform's fonts.
                val resolver = first as FontResolver
                // The resolver supplies the async loader, the synchronous loader and the fallback,
                // and the request supplies family, weight, style and settings.
                val request = second as FontRequest
                val onLoaded = arg as UnaryFunction
                val asyncLoader = resolver.asyncLoader
                val loader = resolver.loader
                val fallback = resolver.fallback
                val family = request.family
                var result: Any?
                if (family !is FontListFamily) {
                    result = null
                } else {
                    var fonts: List<FontEntry> = family.fonts
                    val weight = request.weight
                    val style = request.style
                    // First pass keeps entries whose weight and style equal the requested ones.
                    var matching = ArrayList<FontEntry>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if (font.weight == weight && font.style == style) {
                            matching.add(font)
                        }
                    }
                    // With no exact weight hit the code picks the nearest available weight, with
                    // the search direction set by where the requested weight sits against
                    // LOW_THRESHOLD and HIGH_THRESHOLD.
                    if (matching.isEmpty()) {
                        val sameStyle = ArrayList<FontEntry>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            // sameStyle keeps the entries of the requested style; an empty list
                            // leaves fonts unchanged.
                            if (font.style == style) {
                                sameStyle.add(font)
                            }
                        }
                        if (!sameStyle.isEmpty()) {
                            fonts = sameStyle
                        }
                        val target = weight.value
                        if (weight < Weight.LOW_THRESHOLD) {
                            // Light weights prefer the closest lighter match.
                            var below: Weight? = null
                            var above: Weight? = null
                            // One scan tracks below, the heaviest value under the target, and
                            // above, the lightest value at or over it. For target 250 with values
                            // 100, 400 and 700, below ends at 100 and above at 400.
                            for (i in 0 until fonts.size) {
                                val candidate = fonts[i].weight
                                val value = candidate.value
                                if (value < target) {
                                    if (below == null || value > below.value) {
                                        below = candidate
                                    }
                                } else {
                                    // In this branch value is already at least the target, so this
                                    // test is true only for an exact match, which sets both bounds
                                    // to that weight and stops the scan early.
                                    if (value <= target) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || value < above.value) {
                                        above = candidate
                                    }
                                }
                            }
                            // Above is used only when nothing lighter exists: in the 250 example
                            // the result is 100; with only 400 and 700 it is 400.
                            if (below == null) {
                                below = above
                            }
                            // Every entry carrying the chosen weight is collected, so several
                            // styles of one weight all stay candidates; a null choice matches
                            // nothing.
                            matching = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if (font.weight == below) {
                                    matching.add(font)
                                }
                            }
                        } else {
                            // Weights above HIGH_THRESHOLD run the same scan but prefer above: for
                            // target 850 with 700 and 900 the result is 900, and with only 700 it
                            // falls back to 700.
                            val upper = Weight.HIGH_THRESHOLD
                            if (weight > upper) {
                                // Heavy weights prefer the closest heavier match.
                                var below: Weight? = null
                                var above: Weight? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = fonts[i].weight
                                    val value = candidate.value
                                    if (value < target) {
                                        if (below == null || value > below.value) {
                                            below = candidate
                                        }
                                    } else {
                                        if (value <= target) {
                                            below = candidate
                                            above = below
                                            break
                                        }
                                        if (above == null || value < above.value) {
                                            above = candidate
                                        }
                                    }
                                }
                                if (above != null) {
                                    below = above
                                }
                                matching = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if (font.weight == below) {
                                        matching.add(font)
                                    }
                                }
                            } else {
                                // Middle weights first look among weights up to the upper threshold.
                                var below: Weight? = null
                                var above: Weight? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = fonts[i].weight
                                    // Entries heavier than HIGH_THRESHOLD are skipped here, so a
                                    // middle weight never jumps past the threshold in this pass.
                                    if (candidate.value <= upper.value) {
                                        val value = candidate.value
                                        if (value < target) {
                                            if (below == null || value > below.value) {
                                                below = candidate
                                            }
                                        } else {
                                            if (value <= target) {
                                                below = candidate
                                                above = below
                                                break
                                            }
                                            if (above == null || value < above.value) {
                                                above = candidate
                                            }
                                        }
                                    }
                                }
                                // Within that range the closest heavier weight wins, and the
                                // closest lighter one is used only if none is heavier. For target
                                // 450 with 300, 500 and 800 under a higher threshold, 500 is
                                // picked.
                                if (above != null) {
                                    below = above
                                }
                                matching = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if (font.weight == below) {
                                        matching.add(font)
                                    }
                                }
                                // When the first pass finds nothing, a second pass looks only at
                                // weights at or above HIGH_THRESHOLD, again preferring the closest
                                // heavier match.
                                if (matching.isEmpty()) {
                                    var lighter: Weight? = null
                                    var heavier: Weight? = null
                                    for (i in 0 until fonts.size) {
                                        val candidate = fonts[i].weight
                                        if (candidate.value >= upper.value) {
                                            val value = candidate.value
                                            if (value < target) {
                                                if (lighter == null || value > lighter.value) {
                                                    lighter = candidate
                                                }
                                            } else {
                                                if (value <= target) {
                                                    lighter = candidate
                                                    heavier = lighter
                                                    break
                                                }
                                                if (heavier == null || value < heavier.value) {
                                                    heavier = candidate
                                                }
                                            }
                                        }
                                    }
                                    // If this pass also finds nothing, lighter stays null,
                                    // matching stays empty and the request goes to the fallback.
                                    if (heavier != null) {
                                        lighter = heavier
                                    }
                                    matching = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val font = fonts[i]
                                        if (font.weight == lighter) {
                                            matching.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only the first matching entry is loaded; later entries with the same weight
                    // are ignored.
                    val cache = asyncLoader.cache
                    val loaded: ValuePair
                    if (matching.size > 0) {
                        val entry = matching[0]
                        var typeface: Any? = null
                        var cached = false
                        // The lookup checks the result cache before the permanent cache under the
                        // cache lock; a hit, even one holding a null result, counts as cached and
                        // skips loading.
                        synchronized(cache.lock) {
                            val key = CacheKey(entry)
                            var hit: CachedResult? = cache.resultCache.get(key)
                            if (hit == null) {
                                hit = cache.permanentCache[key]
                            }
                            if (hit != null) {
                                typeface = hit.result
                                cached = true
                            }
                        }
                        // Loading runs outside the lock, so two callers missing at the same time
                        // may both load the entry before either stores it.
                        if (!cached) {
                            // A loader exception is replaced by the fallback's result for this
                            // request alone; nothing is cached, so a later request retries.
                            var failed = false
                            typeface = try {
                                loader.load(entry)
                            } catch (e: Exception) {
                                failed = true
                                fallback.invoke(request)
                            }
                            val key = CacheKey(entry)
                            if (!failed) synchronized(cache.lock) {
                                // A null typeface is kept in the permanent cache, so later
                                // requests for this entry skip the loader and go straight to the
                                // fallback.
                                if (typeface == null) {
                                    cache.permanentCache.put(key, CachedResult(null))
                                } else {
                                    cache.resultCache.put(key, CachedResult(typeface))
                                }
                            }
                        }
                        // Both a cached null and a fresh null call the fallback here; only a
                        // non-null typeface is passed to adjustTypeface along with the entry,
                        // requested weight, style and settings.
                        val resolved = typeface ?: fallback.invoke(request)
                        val adjusted = adjustTypeface(request.settings, resolved, entry, request.weight, request.style)
                        loaded = ValuePair(null, adjusted)
                    } else {
                        loaded = ValuePair(null, fallback.invoke(request))
                    }
                    // The left part of loaded decides the outcome: null yields a ready typeface,
                    // while a list starts an AsyncTypefaceJob on the async loader's scope.
                    val remaining = loaded.left as List<*>?
                    val value = loaded.right
                    if (remaining == null) {
                        result = ReadyTypeface(value, true)
                    } else {
                        // The job receives the remaining list, the current value, the request, the
                        // cache, the onLoaded callback and the loader, and the caller gets a
                        // PendingTypeface wrapping it.
                        val job = AsyncTypefaceJob(remaining, value, request, asyncLoader.cache, onLoaded, loader)
                        launchTask(asyncLoader.scope, block = AsyncLoadBlock(job, null))
                        result = PendingTypeface(job)
                    }
                }
                // Result is still null only for families that are not a FontListFamily, so those
                // are resolved directly through the system font adapter.
                if (result == null) {
                    val adapter = resolver.platform.adapter as SystemFontAdapter
                    val requested = request.family
                    val style = request.style
                    val weight = request.weight
                    // A GenericFamily becomes a named platform typeface and a LoadedTypefaceFamily
                    // reuses its native typeface; a null or DefaultFamily family gets the default
                    // typeface for the weight and style.
                    val ready: ReadyTypeface? = if (requested != null && requested !is DefaultFamily) {
                        when (requested) {
                            is GenericFamily -> ReadyTypeface(adapter.createNamed(requested, weight, style), true)
                            is LoadedTypefaceFamily -> ReadyTypeface(requested.typeface.nativeTypeface as Typeface, true)
                            else -> null
                        }
                    } else {
                        ReadyTypeface(adapter.createDefault(weight, style), true)
                    }
                    // Any other family type gives no typeface, and the lookup fails with an
                    // IllegalStateException instead of returning null.
                    if (ready == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = ready
                }
                result
            }
        }
    }
}
