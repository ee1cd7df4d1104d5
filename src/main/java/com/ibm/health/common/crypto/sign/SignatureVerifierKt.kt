@file:JvmName("SignatureVerifierKt")

package com.ibm.health.common.crypto.sign

/**
 * Finishes the verification of the provided data with the given bytes.
 *
 * @param data
 *  the data to be verified
 * @param signature
 *  the signature to be verified
 */
fun SignatureVerifier.finish(data: ByteArray, signature: ByteArray) {
    // These bytes are added after anything already passed to update, then verified together.
    update(data)
    finish(signature)
}
