package com.ibm.health.common.crypto.key

/**
 * An Edwards curve (ED) private key.
 *
 * @param platformKey the platform-specific representation of this key, if any.
 * @param keySpec provides the specification of the algorithm used for this key.
 * @param rawKey a ASN.1 DER encoded private key.
 */
class EdPrivateKey private constructor(
    override val platformKey: PlatformPrivateKey?,
    keySpec: EdKeySpec?,
    rawKey: ByteArray?,
) : BaseKey(rawKey), PrivateKey {
    /**
     * The encoding is normalized before it is stored, and the spec and public key are then derived
     * from it.
     */
    constructor(key: ByteArray) : this(null, null, normalizeEdPrivateKey(key))
    constructor(platformKey: PlatformPrivateKey, keySpec: EdKeySpec) : this(platformKey, keySpec, null)

    /**
     * Lazy, so a key built from a platform key with an explicit spec is never parsed here.
     */
    internal val asn1Spec: EdAsn1PrivateKey by lazy {
        val asn1 = toByteArray().parseDerEncodedPrivateKey()
        return@lazy if (asn1 is EdAsn1PrivateKey) {
            asn1
        } else {
            throw UnsupportedKeySpec("Encoded ByteArray does not contain an Edwards curve private key.")
        }
    }
    override val spec: EdKeySpec = keySpec ?: asn1Spec.spec
    /**
     * Evaluated at construction, so a failed derivation or a non-Ed result fails when the key is
     * created.
     */
    override val publicKey: EdPublicKey = (platformKey?.publicKey ?: convertToPublicKey()) as EdPublicKey
}
