package com.ibm.health.common.crypto.keystore

import com.ibm.health.common.crypto.key.AesKeySpec
import com.ibm.health.common.crypto.key.AesSecretKey
import com.ibm.health.common.crypto.key.AsymmetricKeySpec
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.key.EcPrivateKey
import com.ibm.health.common.crypto.key.EdKeySpec
import com.ibm.health.common.crypto.key.EdPrivateKey
import com.ibm.health.common.crypto.key.PrivateKey
import com.ibm.health.common.crypto.key.PublicKey
import com.ibm.health.common.crypto.key.RsaKeySpec
import com.ibm.health.common.crypto.key.RsaPrivateKey
import com.ibm.health.common.crypto.key.SecretKey
import com.ibm.health.common.crypto.key.SecretKeySpec

/**
 * Provides storage for cryptographic keys of various types.
 *
 * Keys can be generated, stored, and retrieved by a corresponding key alias.
 */
interface KeyStore {

    /**
     * Generates a symmetric AES secret key.
     *
     * @return a symmetric key
     */
    fun generate(keyAlias: KeyAlias, spec: AesKeySpec, extractable: Boolean? = null, replace: Boolean = false): AesSecretKey

    /**
     * Generates an asymmetric RSA key.
     *
     * @return an asymmetric RSA key
     */
    fun generate(keyAlias: KeyAlias, spec: RsaKeySpec, extractable: Boolean? = null, replace: Boolean = false): RsaPrivateKey

    /**
     * Generates an asymmetric EC key.
     *
     * @return an asymmetric EC key
     */
    fun generate(keyAlias: KeyAlias, spec: EcKeySpec, extractable: Boolean? = null, replace: Boolean = false): EcPrivateKey

    /**
     * Generates an asymmetric Ed key.
     *
     * @return an asymmetric Ed key
     */
    fun generate(keyAlias: KeyAlias, spec: EdKeySpec, extractable: Boolean? = null, replace: Boolean = false): EdPrivateKey

    /**
     * Generates a key pair with the given parameters by delegating to the generator for the concrete spec type.
     *
     * Pass null for extractable to use the default setting.
     * If replace is true, an existing key for the given keyAlias is replaced.
     */
    fun generate(keyAlias: KeyAlias, spec: AsymmetricKeySpec, extractable: Boolean? = null, replace: Boolean = false): PrivateKey =
        when (spec) {
            is RsaKeySpec -> generate(keyAlias, spec, extractable, replace)
            is EcKeySpec -> generate(keyAlias, spec, extractable, replace)
            is EdKeySpec -> generate(keyAlias, spec, extractable, replace)
        }

    /**
     * Generates a symmetric key with the given parameters by delegating to the generator for the concrete spec type.
     *
     * Pass null for extractable to use the default setting.
     * If replace is true, an existing key for the given keyAlias is replaced.
     */
    fun generate(keyAlias: KeyAlias, spec: SecretKeySpec, extractable: Boolean? = null, replace: Boolean = false): SecretKey =
        when (spec) {
            is AesKeySpec -> generate(keyAlias, spec, extractable, replace)
        }

    /**
     * Retrieves the public key associated with the given keychain entry alias.
     */
    fun getPublicKey(keyAlias: KeyAlias): PublicKey

    /**
     * Retrieves the private key associated with the given keychain entry alias.
     */
    fun getPrivateKey(keyAlias: KeyAlias): PrivateKey

    /**
     *  Retrieves the secret (symmetric) key associated with the given keychain entry alias.
     */
    fun getSecretKey(keyAlias: KeyAlias): SecretKey

    /**
     * Checks whether a key is associated with the entry.
     */
    fun contains(keyAlias: KeyAlias): Boolean

    /**
     * Deletes any key associated with the entry.
     */
    fun delete(keyAlias: KeyAlias)

}
