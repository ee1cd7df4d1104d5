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
 * The name under which a key is stored.
 */
typealias KeyAlias = String

/**
 * Interface to a backing store for cryptographic keys and secrets.
 */
interface KeyStore {
    /**
     * Generates an asymmetric private key of the specified [spec] and returns it with the given
     * [keyAlias].
     *
     * @param extractable Only affects the key being generated, if any.
     * @param replace If `true`, this will always generate and insert a new key even if a key
     * already exists at the given alias; otherwise, it will return the currently stored key.
     */
    fun generate(
        keyAlias: String,
        spec: AsymmetricKeySpec,
        extractable: Boolean? = null,
        replace: Boolean = false,
    ): PrivateKey =
        when (spec) {
            is EcKeySpec -> generate(keyAlias, spec, extractable, replace)
            is EdKeySpec -> generate(keyAlias, spec, extractable, replace)
            is RsaKeySpec -> generate(keyAlias, spec, extractable, replace)
        }

    /**
     * Generates a secret key of the specified [spec] and returns it with the given [keyAlias].
     *
     * @param extractable Only affects the key being generated, if any.
     * @param replace If `true`, this will always generate and insert a new key even if a key
     * already exists at the given alias; otherwise, it will return the currently stored key.
     */
    fun generate(
        keyAlias: String,
        spec: SecretKeySpec,
        extractable: Boolean? = null,
        replace: Boolean = false,
    ): SecretKey =
        when (spec) {
            is AesKeySpec -> generate(keyAlias, spec, extractable, replace)
        }

    /**
     * Generates an RSA private key of the specified [spec] and returns it with the given
     * [keyAlias].
     *
     * @param extractable Only affects the key being generated, if any.
     * @param replace If `true`, this will always generate and insert a new key even if a key
     * already exists at the given alias; otherwise, it will return the currently stored key.
     */
    fun generate(
        keyAlias: String,
        spec: RsaKeySpec,
        extractable: Boolean? = null,
        replace: Boolean = false,
    ): RsaPrivateKey

    /**
     * Generates an elliptic curve private key of the specified [spec] and returns it with the given
     * [keyAlias].
     *
     * @param extractable Only affects the key being generated, if any.
     * @param replace If `true`, this will always generate and insert a new key even if a key
     * already exists at the given alias; otherwise, it will return the currently stored key.
     */
    fun generate(
        keyAlias: String,
        spec: EcKeySpec,
        extractable: Boolean? = null,
        replace: Boolean = false,
    ): EcPrivateKey

    /**
     * Generates an Edwards-curve private key of the specified [spec] and returns it with the given
     * [keyAlias].
     *
     * @param extractable Only affects the key being generated, if any.
     * @param replace If `true`, this will always generate and insert a new key even if a key
     * already exists at the given alias; otherwise, it will return the currently stored key.
     */
    fun generate(
        keyAlias: String,
        spec: EdKeySpec,
        extractable: Boolean? = null,
        replace: Boolean = false,
    ): EdPrivateKey

    /**
     * Generates a secret key of the specified [spec] and returns it with the given [keyAlias].
     *
     * @param extractable Only affects the key being generated, if any.
     * @param replace If `true`, this will always generate and insert a new key even if a key
     * already exists at the given alias; otherwise, it will return the currently stored key.
     */
    fun generate(
        keyAlias: String,
        spec: AesKeySpec,
        extractable: Boolean? = null,
        replace: Boolean = false,
    ): AesSecretKey

    /**
     * Returns the private key at [keyAlias].
     *
     * If no key exists at [keyAlias], returns `null`.
     */
    fun getPrivateKey(keyAlias: String): PrivateKey?

    /**
     * Returns the public key at [keyAlias].
     *
     * If no key exists at [keyAlias], returns `null`.
     */
    fun getPublicKey(keyAlias: String): PublicKey?

    /**
     * Returns the secret key at [keyAlias].
     *
     * If no key exists at [keyAlias], returns `null`.
     */
    fun getSecretKey(keyAlias: String): SecretKey?

    /**
     * Deletes the key associated with [keyAlias] in the key store.
     */
    fun delete(keyAlias: String)

    /**
     * Checks whether the given [keyAlias] exists in the keystore.
     */
    operator fun contains(keyAlias: String): Boolean
}

/**
 * Returns the specific [SecretKey] type at [keyAlias].
 *
 * If no key exists at [keyAlias], returns `null`. If a key exists at [keyAlias] but it does not
 * have the specified [SecretKey] class type [T], throws [KeyStoreException].
 */
inline fun <reified T : SecretKey> KeyStore.getSecretKey(
    keyAlias: String,
): T? {
    // Inside this extension the member getSecretKey(String) takes precedence over the extension of
    // the same name, so this calls the store's own lookup and does not recurse.
    val key = this.getSecretKey(keyAlias)
    // Because T is reified, the `is T` check runs at runtime. A null key fails it and falls
    // through to the null branch rather than the throwing one.
    return when (key) {
        is T -> key
        // A null here means nothing is stored at keyAlias, which is returned as null rather than
        // treated as a wrong type.
        null -> null
        else -> throw KeyStoreException(
            "Wrong key type for given alias $keyAlias: got ${key.spec} expected ${T::class.simpleName}",
        )
    }
}

/**
 * Returns the specific [PrivateKey] type at [keyAlias].
 *
 * If no key exists at [keyAlias], returns `null`. If a key exists at [keyAlias] but it does not
 * have the specified [PrivateKey] class type [T], throws [KeyStoreException].
 */
inline fun <reified T : PrivateKey> KeyStore.getPrivateKey(keyAlias: String): T? {
    // As above, this resolves to the member getPrivateKey, not to this extension.
    val key = this.getPrivateKey(keyAlias)
    return when (key) {
        is T -> key
        null -> null
        else -> throw KeyStoreException(
            "Wrong key type for given alias $keyAlias: got ${key.publicKey.spec} expected ${T::class.simpleName}",
        )
    }
}

/**
 * Returns the secret key at [keyAlias].
 *
 * If no key exists under the given alias, it generates a new secret key of the specified [spec]
 * and returns that instead. If a key exists under the given alias but is not of the specified
 * [spec], it throws a [KeyStoreException].
 *
 * @param extractable Only affects the key being generated, if any.
 */
fun KeyStore.getOrGenerate(keyAlias: String, spec: SecretKeySpec, extractable: Boolean?): SecretKey =
    when (spec) {
        is AesKeySpec -> getOrGenerate(keyAlias, spec, extractable)
    }

/**
 * A key of another type at keyAlias is never overwritten here; it throws instead, so the alias
 * must be deleted before it can hold a different key type.
 */
fun KeyStore.getOrGenerate(keyAlias: String, spec: AesKeySpec, extractable: Boolean?): AesSecretKey {
    // The member lookup returns any SecretKey, and the when below narrows it to AES.
    val key = this.getSecretKey(keyAlias)
    val keyByAes: AesSecretKey? = when (key) {
        is AesSecretKey -> key
        null -> null
        else -> throw KeyStoreException(
            "Wrong key type for given alias $keyAlias: got ${key.spec} expected ${AesSecretKey::class.simpleName}",
        )
    }
    // generate is reached only when nothing is stored at keyAlias, and replace keeps its default
    // of false. extractable therefore affects only a freshly generated key.
    return keyByAes ?: this.generate(keyAlias, spec, extractable)
}

/**
 * Returns the private key at [keyAlias].
 *
 * If no key exists at the given alias, it generates a new private key of the specified [spec]
 * and returns that instead. If a key exists but is not of the specified [spec], it throws a
 * [KeyStoreException].
 *
 * @param extractable Only affects the key being generated, if any.
 */
fun KeyStore.getOrGenerate(keyAlias: String, spec: AsymmetricKeySpec, extractable: Boolean?): PrivateKey =
    when (spec) {
        is EcKeySpec -> getOrGenerate(keyAlias, spec, extractable)
        is EdKeySpec -> getOrGenerate(keyAlias, spec, extractable)
        is RsaKeySpec -> getOrGenerate(keyAlias, spec, extractable)
    }

/**
 * Same flow as the AES variant: an existing RSA key is returned, a missing key is generated, and
 * any other private key type raises KeyStoreException.
 */
fun KeyStore.getOrGenerate(keyAlias: String, spec: RsaKeySpec, extractable: Boolean?): RsaPrivateKey {
    val key = this.getPrivateKey(keyAlias)
    val keyByRsa: RsaPrivateKey? = when (key) {
        is RsaPrivateKey -> key
        null -> null
        else -> throw KeyStoreException(
            "Wrong key type for given alias $keyAlias: got ${key.publicKey.spec} expected ${RsaPrivateKey::class.simpleName}",
        )
    }
    // Only reached when getPrivateKey returned null; replace stays false.
    return keyByRsa ?: this.generate(keyAlias, spec, extractable)
}

/**
 * Same flow for elliptic curve keys; an RSA or Edwards key at keyAlias throws.
 */
fun KeyStore.getOrGenerate(keyAlias: String, spec: EcKeySpec, extractable: Boolean?): EcPrivateKey {
    val key = this.getPrivateKey(keyAlias)
    val keyByEc: EcPrivateKey? = when (key) {
        is EcPrivateKey -> key
        null -> null
        else -> throw KeyStoreException(
            "Wrong key type for given alias $keyAlias: got ${key.publicKey.spec} expected ${EcPrivateKey::class.simpleName}",
        )
    }
    return keyByEc ?: this.generate(keyAlias, spec, extractable)
}

/**
 * Same flow for Edwards-curve keys; an RSA or elliptic curve key at keyAlias throws.
 */
fun KeyStore.getOrGenerate(keyAlias: String, spec: EdKeySpec, extractable: Boolean?): EdPrivateKey {
    val key = this.getPrivateKey(keyAlias)
    val keyByEd: EdPrivateKey? = when (key) {
        is EdPrivateKey -> key
        null -> null
        else -> throw KeyStoreException(
            "Wrong key type for given alias $keyAlias: got ${key.publicKey.spec} expected ${EdPrivateKey::class.simpleName}",
        )
    }
    return keyByEd ?: this.generate(keyAlias, spec, extractable)
}
