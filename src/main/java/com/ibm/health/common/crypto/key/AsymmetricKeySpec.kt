/*
 * Asymmetric key specs: generate returns a private key, and the create methods build keys from
 * bytes.
 */
package com.ibm.health.common.crypto.key

sealed interface AsymmetricKeySpec : KeySpec {
    override fun generate(): PrivateKey
    fun createPrivateKey(data: ByteArray): PrivateKey
    fun createPublicKey(data: ByteArray): PublicKey
}
