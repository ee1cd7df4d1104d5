package com.ibm.health.common.crypto.keystore

import com.ibm.health.common.crypto.key.AesKeySpec
import com.ibm.health.common.crypto.key.AesSecretKey
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.key.EcPrivateKey
import com.ibm.health.common.crypto.key.EdKeySpec
import com.ibm.health.common.crypto.key.EdPrivateKey
import com.ibm.health.common.crypto.key.PrivateKey
import com.ibm.health.common.crypto.key.PublicKey
import com.ibm.health.common.crypto.key.RsaKeySpec
import com.ibm.health.common.crypto.key.RsaPrivateKey
import com.ibm.health.common.crypto.key.SecretKey

/**
 * Keys live only in this instance's memory. Every generate stores the new key at keyAlias,
 * replacing any entry there, without reading extractable or replace.
 */
class MockKeyStore : KeyStore {
    /**
     * Secret and private keys share this single map keyed by alias, so an alias holds at most one
     * entry of any kind. Each getter uses as?, so an entry of the wrong kind reads as null. For
     * example, with an AES key at "a", getPrivateKey("a") is null, and getOrGenerate("a", an
     * RsaKeySpec, null) then generates an RSA key that replaces it.
     */
    val keys: MutableMap<String, Any> = mutableMapOf()

    /**
     * Generates a secret key of the specified [spec] and stores it under the given keyAlias.
     */
    override fun generate(
        keyAlias: String,
        spec: AesKeySpec,
        extractable: Boolean?,
        replace: Boolean,
    ): AesSecretKey = spec.generate().also { keys[keyAlias] = it }

    /**
     * Returns the secret key at [keyAlias].
     *
     * If no secret key exists at [keyAlias], returns `null`.
     */
    override fun getSecretKey(keyAlias: String): SecretKey? =
        keys[keyAlias] as? SecretKey

    /**
     * Returns the public key at [keyAlias].
     *
     * If no public key exists at [keyAlias], returns `null`.
     */
    override fun getPublicKey(keyAlias: String): PublicKey? =
        keys[keyAlias] as? PublicKey

    /**
     * Generates an RSA private key of the specified [spec] and stores it under the given keyAlias.
     */
    override fun generate(
        keyAlias: String,
        spec: RsaKeySpec,
        extractable: Boolean?,
        replace: Boolean,
    ): RsaPrivateKey = spec.generate().also { keys[keyAlias] = it }

    /**
     * Generates an elliptic curve private key of the specified [spec] and stores it under the given
     * keyAlias.
     */
    override fun generate(
        keyAlias: String,
        spec: EcKeySpec,
        extractable: Boolean?,
        replace: Boolean,
    ): EcPrivateKey = spec.generate().also { keys[keyAlias] = it }

    /**
     * Generates an Edwards-curve private key of the specified [spec] and stores it under the given
     * keyAlias.
     */
    override fun generate(keyAlias: String, spec: EdKeySpec, extractable: Boolean?, replace: Boolean): EdPrivateKey =
        spec.generate().also { keys[keyAlias] = it }

    /**
     * Returns the private key at [keyAlias].
     *
     * If no private key exists at [keyAlias], returns `null`.
     */
    override fun getPrivateKey(keyAlias: String): PrivateKey? =
        keys[keyAlias] as? PrivateKey

    /**
     * Deletes the key associated with [keyAlias] in the key store.
     */
    override fun delete(keyAlias: String) {
        // Removing an alias that is not present leaves the map unchanged.
        keys.remove(keyAlias)
    }

    /**
     * Checks whether the given [keyAlias] exists in the keystore.
     */
    override fun contains(keyAlias: String): Boolean =
        keys.containsKey(keyAlias)
}
