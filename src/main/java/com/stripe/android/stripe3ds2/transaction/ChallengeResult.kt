/*
 * The outcome of a 3DS2 challenge.
 */
package com.stripe.android.stripe3ds2.transaction

class ChallengeResult(val status: String)
