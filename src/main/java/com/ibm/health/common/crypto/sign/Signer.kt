package com.ibm.health.common.crypto.sign

/**
 * Repeated update calls accumulate data in order, and finish signs all of it.
 */
interface Signer {
    /**
     * Updates the accumulated data with the given bytes.
     *
     * @param data the data to be signed
     */
    fun update(data: ByteArray)

    /**
     * Finishes the signing of the accumulated data.
     *
     * @return the signature for the accumulated data
     */
    fun finish(): ByteArray
}
