package com.ibm.health.common.crypto.cipher

import com.ibm.health.common.crypto.hash.HashSpec
import com.ibm.health.common.crypto.hash.ShaSpec
import com.ibm.health.common.crypto.key.RsaPrivateKey
import com.ibm.health.common.crypto.key.RsaPublicKey

/**
 * A specification of an [RsaCipher].
 */
public sealed interface RsaCipherSpec {

    /**
     * Creates a decryptor for [privateKey] using this specification.
     */
    public fun decryptor(privateKey: RsaPrivateKey): RsaDecryptor =
        RsaDecryptorSpec(privateKey, this).decryptor()

    /**
     * Creates an encryptor for [publicKey] using this specification.
     */
    public fun encryptor(publicKey: RsaPublicKey): RsaEncryptor =
        RsaEncryptorSpec(publicKey, this).encryptor()

    /**
     * A plain RSA cipher using PKCS#1 padding.
     */
    public data object Pkcs1 : RsaCipherSpec

    /**
     * An RSA cipher using OAEP padding.
     *
     * @param oaepHash a SHA cipher specification used for hashing within OAEP padding.
     * @param mgf1Hash a hash cipher specification used in the mgf1 mask generation function of OAEP
     * padding.
     */
    public data class OaepMgf1(
        val oaepHash: ShaSpec,
        val mgf1Hash: HashSpec = oaepHash
    ) : RsaCipherSpec
}
