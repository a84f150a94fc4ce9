/* Stand-in for the error helper that records one throwable as suppressed by another. */
package errors

fun attachSuppressed(cause: Throwable, suppressed: Throwable) {
    cause.addSuppressed(suppressed)
}
