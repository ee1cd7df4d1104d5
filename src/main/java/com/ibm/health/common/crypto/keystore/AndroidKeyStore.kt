/*
 * Keeps keys in two places: AES, RSA and EC keys are generated inside the platform
 * "AndroidKeyStore" by default, while keys requested with extractable == true (and all ED keys)
 * are generated in memory and saved as JSON in an encrypted file. Every lookup asks the platform
 * store first and falls back to the decoded file map, so a platform entry hides a file entry with
 * the same alias. Each generate method checks for an alias clash, stores the new key, then reads
 * it back through the matching getter to build its return value. The encrypted file is handed this
 * store (or the override store) and a fixed secret name.
 */
package com.ibm.health.common.crypto.keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties

import com.ibm.health.common.crypto.file.EncryptedFile
import com.ibm.health.common.crypto.key.AesKeySpec
import com.ibm.health.common.crypto.key.AesSecretKey
import com.ibm.health.common.crypto.key.DefaultPlatformSecretKey
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.key.EcPrivateKey
import com.ibm.health.common.crypto.key.EcPublicKey
import com.ibm.health.common.crypto.key.EdKeySpec
import com.ibm.health.common.crypto.key.EdPrivateKey
import com.ibm.health.common.crypto.key.EdPublicKey
import com.ibm.health.common.crypto.key.PlatformPrivateKey
import com.ibm.health.common.crypto.key.PrivateKey
import com.ibm.health.common.crypto.key.PublicKey
import com.ibm.health.common.crypto.key.RsaKeySpec
import com.ibm.health.common.crypto.key.RsaPrivateKey
import com.ibm.health.common.crypto.key.RsaPublicKey
import com.ibm.health.common.crypto.key.SecretKey
import com.ibm.health.common.crypto.key.UnsupportedKeySpec
import com.ibm.health.common.crypto.key.algorithmName
import com.ibm.health.common.crypto.key.getKeyPairGenerator
import com.ibm.health.common.file.persistentStoragePath
import com.ibm.health.common.serialization.json.defaultJson

import java.security.SecureRandom
import java.security.interfaces.ECKey
import java.security.interfaces.RSAKey

import javax.crypto.KeyGenerator
import javax.crypto.SecretKeyFactory

import kotlinx.coroutines.sync.Mutex

import okio.Path

/**
 * All three constructor arguments are optional; a null takes the default chosen in the field
 * initializers below.
 */
class AndroidKeyStore(
    keyStore: java.security.KeyStore? = null,
    storagePath: Path? = null,
    private val overrideExtractableKeysKeyStore: KeyStore? = null,
) : KeyStore {

    private val mutex = Mutex()
    /**
     * An AndroidKeyStore instance must be loaded with load(null) before it can be queried; a store
     * passed in is used as given, so the caller must have loaded it.
     */
    private val keyStore = keyStore ?: java.security.KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    val extractablePath: Path = storagePath ?: persistentStoragePath.resolve(".keystore.enc")

    // Extractable keys are kept outside the platform key store, in an encrypted file.
    private val extractableKeysFile = EncryptedFile(
        path = extractablePath,
        secretName = "com.ibm.health.common.crypto.keystore.AndroidKeyStore",
        keyStore = overrideExtractableKeysKeyStore ?: this,
    )

    /**
     * Re-reads and decodes the whole file on every call, with no caching. A missing file
     * (readOrNull gives null) falls back to the keys of a default ExtractableKeysDb. Malformed
     * JSON makes decodeFromString throw.
     */
    private fun readExtractable(): Map<String, ExtractableKey> {
        return extractableKeysFile.readOrNull()?.decodeToString()
            ?.let { defaultJson.decodeFromString<ExtractableKeysDb>(it) }
            ?.keys ?: ExtractableKeysDb().keys
    }

    /**
     * Replaces the whole file, so callers pass the complete map, merged with readExtractable
     * first.
     */
    private fun writeExtractable(data: Map<String, ExtractableKey>) {
        val db = ExtractableKeysDb(keys = data)
        extractableKeysFile.writeString(defaultJson.encodeToString(db))
    }

    override fun contains(keyAlias: String): Boolean {
        // True if either the platform store or the file holds the alias.
        return keyStore.containsAlias(keyAlias) || readExtractable().containsKey(keyAlias)
    }

    /**
     * Removes the alias from both places; an unknown alias is a no-op.
     */
    override fun delete(keyAlias: String) {
        // The file is rewritten only when it exists and holds the alias, so deleting never creates
        // the file.
        if (extractableKeysFile.exists()) {
            val map = readExtractable()
            if (map.containsKey(keyAlias)) {
                writeExtractable(map - keyAlias)
            }
        }
        if (keyStore.containsAlias(keyAlias)) keyStore.deleteEntry(keyAlias)
    }


    /**
     * With replace false an existing alias in either place throws; with replace true the old key
     * is overwritten.
     */
    override fun generate(keyAlias: String, spec: AesKeySpec, extractable: Boolean?, replace: Boolean): AesSecretKey {
        if (!replace && contains(keyAlias)) {
            throw KeyStoreException("Key with alias $keyAlias already exists")
        }

        // extractable is nullable, so null is treated like false and selects the platform store.
        if (extractable == true) {
            // Lookups prefer the platform store, so a leftover platform key under this alias would
            // hide the new file key and be returned instead.
            if (keyStore.containsAlias(keyAlias)) keyStore.deleteEntry(keyAlias)
            val key = spec.generate()
            writeExtractable(
                readExtractable() + mapOf(
                    keyAlias to ExtractableKey.Aes(key = key.toByteArray())
                )
            )
        } else {
            // The platform key may be used with GCM or CBC, with no padding or PKCS7 padding.
            val algorithmSpec = KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            )
                .setKeySize(spec.bitLength)
                .setBlockModes(
                    KeyProperties.BLOCK_MODE_GCM,
                    KeyProperties.BLOCK_MODE_CBC,
                )
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE, KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build()
            // The generated key object is discarded; the platform store keeps it under the alias
            // and it is read back below.
            KeyGenerator.getInstance(spec.algorithmName, keyStore.provider).apply {
                init(algorithmSpec, SecureRandom())
                generateKey()
            }
        }
        // After a platform generate with replace true, an older file entry under the same alias
        // stays in the file but is hidden by the platform key. The !! throws NullPointerException
        // if nothing is found under the alias.
        return getSecretKey(keyAlias)?.let { actualKey ->
            (actualKey as? AesSecretKey) ?: throw KeyStoreException(
                "Wrong key type for given alias $keyAlias: got ${
                    actualKey.spec
                } expected ${AesSecretKey::class.simpleName}"
            )
        }!!
    }

    override fun getSecretKey(keyAlias: String): SecretKey? {
        // A file entry holding an RSA, EC or ED key under this alias throws rather than returning
        // null.
        return getJvmSecretKey(keyAlias) ?: when (val key = readExtractable()[keyAlias]) {
            is ExtractableKey.Aes -> AesSecretKey(key.key)
            is ExtractableKey.Rsa, is ExtractableKey.Ec, is ExtractableKey.Ed -> throw KeyStoreException("Wrong key type")
            null -> null
        }
    }

    override fun getPublicKey(keyAlias: String): PublicKey? {
        // Platform keys are read as a private key and its attached public key; otherwise the
        // stored public key bytes from the file are wrapped.
        return getJvmKeyPair(keyAlias)?.publicKey ?: when (val key = readExtractable()[keyAlias]) {
            is ExtractableKey.Aes -> throw KeyStoreException("Wrong key type")
            is ExtractableKey.Rsa -> RsaPublicKey(key.publicKey)
            is ExtractableKey.Ec -> EcPublicKey(key.publicKey)
            is ExtractableKey.Ed -> EdPublicKey(key.publicKey)
            null -> null
        }
    }

    private fun getJvmSecretKey(keyAlias: String): SecretKey? {
        // getEntry uses no protection parameter; the cast gives null for private-key entries, so
        // an alias holding a platform RSA key yields null here and the lookup falls through to the
        // file.
        val key = (keyStore.getEntry(keyAlias, null) as? java.security.KeyStore.SecretKeyEntry)?.secretKey
        if (key == null) {
            return null
        } else {
            // Platform keys expose no key material, so the key size comes from KeyInfo through the
            // platform provider's SecretKeyFactory, e.g. keySize 256 gives
            // AesKeySpec.fromBitLength(256).
            val keyInfo = SecretKeyFactory.getInstance(key.algorithm, keyStore.provider)
                .getKeySpec(key, KeyInfo::class.java) as KeyInfo

            // Only AES platform keys are supported; any other secret key algorithm throws
            // UnsupportedKeySpec.
            return when (key.algorithm) {

                KeyProperties.KEY_ALGORITHM_AES -> AesSecretKey(
                    platformKey = DefaultPlatformSecretKey(key, keyStore.provider),
                    spec = AesKeySpec.fromBitLength(keyInfo.keySize),
                )

                else -> throw UnsupportedKeySpec(key.algorithm)
            }
        }
    }

    override fun getPrivateKey(keyAlias: String): PrivateKey? {
        // Same lookup order as getPublicKey; an AES file entry under this alias throws.
        return (getJvmKeyPair(keyAlias) ?: when (val key = readExtractable()[keyAlias]) {
            is ExtractableKey.Aes -> throw KeyStoreException("Wrong key type")
            is ExtractableKey.Rsa -> RsaPrivateKey(key.privateKey)
            is ExtractableKey.Ec -> EcPrivateKey(key.privateKey)
            is ExtractableKey.Ed -> EdPrivateKey(key.privateKey)
            null -> null
        })
    }

    /**
     * Only RSA and EC private keys are converted. Any other platform private key type throws.
     */
    private fun getJvmKeyPair(keyAlias: String): PrivateKey? {
        val entry = keyStore.getEntry(keyAlias, null) as? java.security.KeyStore.PrivateKeyEntry

        val privateKey = entry?.privateKey ?: return null
        // The public key comes from the certificate the Android Keystore creates for each
        // generated key pair.
        val publicKey = keyStore.getCertificate(keyAlias).publicKey

        return when (privateKey) {
            is RSAKey -> {
                RsaPrivateKey(
                    platformKey = PlatformPrivateKey(
                        privateKey = privateKey,
                        publicKey = RsaPublicKey(publicKey.encoded),
                    ),
                    spec = RsaKeySpec(
                        bitLength = privateKey.modulus.bitLength(),
                    ),
                )
            }

            is ECKey -> {
                // The EC spec is derived from the encoded public key, which carries the curve,
                // rather than from the private key.
                val ecPublicKey = EcPublicKey(publicKey.encoded)
                EcPrivateKey(
                    platformKey = PlatformPrivateKey(
                        privateKey = privateKey,
                        publicKey = ecPublicKey,
                    ),
                    spec = ecPublicKey.spec,
                )
            }

            else -> throw KeyStoreException("Unable to handle key type ${privateKey::class.qualifiedName} for alias $keyAlias")
        }
    }

    /**
     * Follows the same steps as the AES generate; only the stored key shape and the platform
     * parameters differ.
     */
    override fun generate(keyAlias: String, spec: RsaKeySpec, extractable: Boolean?, replace: Boolean): RsaPrivateKey {
        if (!replace && contains(keyAlias)) {
            throw KeyStoreException("Key with alias $keyAlias already exists")
        }

        if (extractable == true) {
            if (keyStore.containsAlias(keyAlias)) keyStore.deleteEntry(keyAlias)
            val key = spec.generate()
            writeExtractable(
                readExtractable() + mapOf(
                    keyAlias to ExtractableKey.Rsa(
                        privateKey = key.toByteArray(),
                        publicKey = key.publicKey.toByteArray(),
                    )
                )
            )
        } else {
            // The platform RSA key allows signing and encryption, PKCS1 and OAEP encryption
            // padding, PKCS1 and PSS signature padding, and the listed digests including none.
            val algorithmSpec = KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY or KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            )
                .setKeySize(spec.bitLength)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1, KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1, KeyProperties.SIGNATURE_PADDING_RSA_PSS)
                .setDigests(
                    KeyProperties.DIGEST_SHA256,
                    KeyProperties.DIGEST_SHA384,
                    KeyProperties.DIGEST_SHA512,
                    KeyProperties.DIGEST_NONE,
                )
                .build()
            // The generator comes from getKeyPairGenerator on the spec with the platform store, so
            // the pair is created inside that store under the alias.
            spec.getKeyPairGenerator(keyStore).apply {
                initialize(algorithmSpec)
                generateKeyPair()
            }
        }
        // The error message reports actualKey.publicKey.spec, because the key found under the
        // alias may be of another type.
        return getPrivateKey(keyAlias)?.let { actualKey ->
            (actualKey as? RsaPrivateKey) ?: throw KeyStoreException(
                "Wrong key type for given alias $keyAlias: got ${
                    actualKey.publicKey.spec
                } expected ${RsaPrivateKey::class.simpleName}"
            )
        }!!
    }

    /**
     * Follows the same steps as the RSA generate; the platform key's curve size is set through
     * setKeySize(spec.bitLength).
     */
    override fun generate(keyAlias: String, spec: EcKeySpec, extractable: Boolean?, replace: Boolean): EcPrivateKey {
        if (!replace && contains(keyAlias)) {
            throw KeyStoreException("Key with alias $keyAlias already exists")
        }

        if (extractable == true) {
            if (keyStore.containsAlias(keyAlias)) keyStore.deleteEntry(keyAlias)
            val key = spec.generate()
            writeExtractable(
                readExtractable() + mapOf(
                    keyAlias to ExtractableKey.Ec(
                        privateKey = key.toByteArray(),
                        publicKey = key.publicKey.toByteArray(),
                    )
                )
            )
        } else {
            val algorithmSpec = KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY or KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            )
                .setKeySize(spec.bitLength)
                .setDigests(
                    KeyProperties.DIGEST_SHA256,
                    KeyProperties.DIGEST_SHA384,
                    KeyProperties.DIGEST_SHA512,
                    KeyProperties.DIGEST_NONE,
                )
                .build()
            spec.getKeyPairGenerator(keyStore).apply {
                initialize(algorithmSpec)
                generateKeyPair()
            }
        }
        return getPrivateKey(keyAlias)?.let { actualKey ->
            (actualKey as? EcPrivateKey) ?: throw KeyStoreException(
                "Wrong key type for given alias $keyAlias: got ${
                    actualKey.publicKey.spec
                } expected ${EcPrivateKey::class.simpleName}"
            )
        }!!
    }

    /**
     * ED keys exist only in the file.
     */
    override fun generate(keyAlias: String, spec: EdKeySpec, extractable: Boolean?, replace: Boolean): EdPrivateKey {
        if (!replace && contains(keyAlias)) {
            throw KeyStoreException("Key with alias $keyAlias already exists")
        }

        if (extractable == true) {
            if (keyStore.containsAlias(keyAlias)) keyStore.deleteEntry(keyAlias)
            val key = spec.generate()
            writeExtractable(
                readExtractable() + mapOf(
                    keyAlias to ExtractableKey.Ed(
                        privateKey = key.toByteArray(),
                        publicKey = key.publicKey.toByteArray(),
                    )
                )
            )
        } else {
            // A null or false extractable throws after the clash check and before anything is
            // stored.
            throw KeyStoreException("Only extractable ED keys can be saved")
        }
        return getPrivateKey(keyAlias)?.let { actualKey ->
            (actualKey as? EdPrivateKey) ?: throw KeyStoreException(
                "Wrong key type for given alias $keyAlias: got ${
                    actualKey.publicKey.spec
                } expected ${EdPrivateKey::class.simpleName}"
            )
        }!!
    }
}

/**
 * Named like the interface so that callers write KeyStore() and get an AndroidKeyStore with all
 * defaults.
 */
fun KeyStore(): KeyStore = AndroidKeyStore()
