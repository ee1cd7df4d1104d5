package com.ibm.health.common.crypto.key

/**
 * A symmetric key.
 */
sealed interface SecretKey : EncryptionKey, DecryptionKey {
    override val spec: SecretKeySpec

    /** The platform's key when it is held by a key store, else null. */
    val platformKey: PlatformSecretKey?
}
