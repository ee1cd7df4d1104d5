package com.ibm.health.common.crypto.key

/**
 * RSA keys with a modulus of [bitLength] bits.
 */
data class RsaKeySpec(override val bitLength: Int) : AsymmetricKeySpec {
    override fun generate(): RsaPrivateKey = internalGenerate()

    override fun createPrivateKey(data: ByteArray): RsaPrivateKey = RsaPrivateKey(data)

    override fun createPublicKey(data: ByteArray): RsaPublicKey = RsaPublicKey(data)
}
