/*
 * An AES secret key held either as raw bytes or as a platform key with its spec.
 */
package com.ibm.health.common.crypto.key

class AesSecretKey private constructor(
    override val platformKey: PlatformSecretKey?, spec: AesKeySpec?, key: ByteArray?
) : BaseSecretKey(key), SecretKey {
    constructor(key: ByteArray) : this(null, null, key)

    constructor(platformKey: PlatformSecretKey, spec: AesKeySpec) : this(platformKey, spec, null)

    /**
     * A raw key takes its spec from its length: 32 bytes give 256 bits, which is Aes256.
     */
    override val spec: AesKeySpec = spec ?: AesKeySpec.fromBitLength(toByteArray().size * Byte.SIZE_BITS)
}
