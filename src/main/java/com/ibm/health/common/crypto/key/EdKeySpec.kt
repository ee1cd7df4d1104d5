/*
 * Gives every Edwards and Montgomery curve spec the same generate and key-wrapping behaviour,
 * returning Ed key types.
 */
package com.ibm.health.common.crypto.key

/**
 * Edwards and Montgomery curves (EdDSA signatures, XDH key agreement).
 */
sealed interface EdKeySpec : OidAsymmetricKeySpec {
    override fun generate(): EdPrivateKey = internalGenerate()

    override fun createPrivateKey(data: ByteArray): EdPrivateKey = EdPrivateKey(data)

    override fun createPublicKey(data: ByteArray): EdPublicKey = EdPublicKey(data)

    companion object {
        // XDH curves come first in the list.
        fun values(): List<EdKeySpec> = EdXdhKeySpec.entries + EdDsaKeySpec.entries
    }
}
