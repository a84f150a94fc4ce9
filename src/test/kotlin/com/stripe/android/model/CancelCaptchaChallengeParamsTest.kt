/*
 * Checks that the cancel-challenge params turn a client secret into a one-entry request map, and
 * that they come back equal after a write and read through a Parcel.
 */
package com.stripe.android.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CancelCaptchaChallengeParamsTest {
    @Test
    fun paramMapHoldsClientSecretAndSurvivesParcel() {
        val params = CancelCaptchaChallengeParams("seti_123_secret_456")
        assertEquals(mapOf("client_secret" to "seti_123_secret_456"), params.toParamMap())

        val parcel = Parcel.obtain()
        parcel.writeParcelable(params, 0)
        // Reading must start from the beginning, because writing left the position at the end.
        parcel.setDataPosition(0)
        val restored = parcel.readParcelable<CancelCaptchaChallengeParams>(javaClass.classLoader)
        parcel.recycle()
        assertEquals(params, restored)
    }
}
