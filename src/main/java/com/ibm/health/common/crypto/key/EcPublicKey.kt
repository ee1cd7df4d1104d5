package com.ibm.health.common.crypto.key

import java.security.interfaces.ECPublicKey

/**
 * An elliptic curve public key, held as its X.509 SubjectPublicKeyInfo DER encoding.
 */
class EcPublicKey(key: ByteArray) : BaseKey(key), PublicKey {
    /** From the raw point ([PublicKeyFormat.RAW]) on the curve [spec]. */
    constructor(spec: EcKeySpec, rawKey: ByteArray) : this(encodeSubjectPublicKeyInfo(spec.algorithm(), rawKey))

    constructor(spec: EcKeySpec, coordinates: EcPublicKeyCoordinates) : this(
        spec,
        byteArrayOf(UncompressedEcKeyType) +
            coordinates.x.toFixedLength(spec.byteLength) +
            coordinates.y.toFixedLength(spec.byteLength),
    )

    private val asn1: EcAsn1PublicKey = toByteArray().parseDerEncodedPublicKey() as? EcAsn1PublicKey
        ?: throw UnsupportedKeySpec("Encoded ByteArray does not contain an EC public key.")

    override val spec: EcKeySpec = asn1.spec

    /** The point as 0x04 ‖ X ‖ Y, decompressing a compressed point. */
    fun toUncompressed(): ByteArray =
        if (asn1.uncompressedCoordinates != null) {
            asn1.rawCoordinates.copyOf()
        } else {
            val point = (toJvm() as ECPublicKey).w
            byteArrayOf(UncompressedEcKeyType) +
                point.affineX.toByteArray().toFixedLength(spec.byteLength) +
                point.affineY.toByteArray().toFixedLength(spec.byteLength)
        }

    val coordinates: EcPublicKeyCoordinates
        get() = toUncompressed().copyOfRange(1, 1 + 2 * spec.byteLength).let {
            EcPublicKeyCoordinates(it.copyOf(spec.byteLength), it.copyOfRange(spec.byteLength, it.size))
        }
}
