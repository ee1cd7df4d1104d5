/*
 * Pairs a private RSA key with a padding spec so it can build a decryptor or an encryptor.
 */
package com.ibm.health.common.crypto.cipher

import com.ibm.health.common.crypto.key.RsaPrivateKey

/**
 * A specification of an [RsaDecryptor].
 */
public class RsaDecryptorSpec(
    public val key: RsaPrivateKey,
    public val spec: RsaCipherSpec
) : CipherSpec {

    override fun decryptor(): RsaDecryptor = RsaDecryptor(key, spec)

    /**
     * Encrypts with key.publicKey, the private key's counterpart.
     */
    override fun encryptor(): RsaEncryptor = RsaEncryptor(key.publicKey, spec)
}
