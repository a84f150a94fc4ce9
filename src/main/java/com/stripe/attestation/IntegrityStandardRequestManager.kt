/*
 * Prepares integrity token requests for a cloud project; the integrity service itself is not rebuilt.
 */
package com.stripe.attestation

class IntegrityStandardRequestManager(val cloudProjectNumber: Long) {
    companion object {
        fun lambdaBody(manager: IntegrityStandardRequestManager): Map<String, Any?> =
            mapOf("cloud_project_number" to manager.cloudProjectNumber)
    }
}
