@file:JvmName("SignerKt")

package com.ibm.health.common.crypto.sign

/**
 * Finishes the signing of the provided data.
 *
 * @param data the data to be signed
 * @return the signature for the given accumulated data
 */
fun Signer.finish(data: ByteArray): ByteArray {
    // These bytes are added after any earlier update calls, so those bytes are signed too.
    update(data)
    return finish()
}
