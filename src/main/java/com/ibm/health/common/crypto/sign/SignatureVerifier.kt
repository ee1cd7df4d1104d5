package com.ibm.health.common.crypto.sign

/**
 * A mismatch shows up only as an exception from finish, so a normal return means the signature
 * matched.
 */
interface SignatureVerifier {
    /**
     * Updates the verifier data with the given bytes.
     *
     * @param data the data to be verified
     */
    fun update(data: ByteArray)

    /**
     * Finishes the verification of the accumulated data.
     *
     * @param signature the signature to be verified
     * @throws GeneralSecurityException if the signature does not match the data
     */
    fun finish(signature: ByteArray)
}
