/*
 * Pairs a public RSA key with a padding spec and builds an RsaEncryptor from them.
 */
package com.ibm.health.common.crypto.cipher

import com.ibm.health.common.crypto.key.RsaPublicKey

/**
 * A specification of an [RsaEncryptor].
 */
public class RsaEncryptorSpec(
    public val key: RsaPublicKey,
    public val spec: RsaCipherSpec
) : EncryptorSpec {

    override fun encryptor(): RsaEncryptor = RsaEncryptor(key, spec)
}
