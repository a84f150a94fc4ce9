/* Stand-in for the 3DS2 SDK's challenge result callback. */
package challenge

fun interface ChallengeCallback {
    fun onResult(result: Any?)
}
