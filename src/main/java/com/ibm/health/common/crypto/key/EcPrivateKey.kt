/*
 * Builds EC private keys from PKCS#8 bytes, from a curve and raw scalar, from a platform key with
 * its curve, or from a SEC 1 ECPrivateKey, and exposes the curve and the matching public key. The
 * curve comes from the caller when given, else from parsing the stored encoding.
 */
package com.ibm.health.common.crypto.key

import com.ibm.health.common.crypto.asn1.Asn1Encoder
import com.ibm.health.common.crypto.asn1.Asn1Parser
import com.ibm.health.common.crypto.asn1.Asn1Spec
import com.ibm.health.common.crypto.asn1.ecKeySpec
import com.ibm.health.common.parser.ParseError
import java.security.GeneralSecurityException

/**
 * An elliptic curve private key, held as its PKCS#8 DER encoding.
 */
class EcPrivateKey private constructor(
    override val platformKey: PlatformPrivateKey?,
    keySpec: EcKeySpec?,
    key: ByteArray?,
) : BaseKey(key), PrivateKey {
    constructor(key: ByteArray) : this(null, null, key)

    /** From the private scalar [privateValue] on the curve [spec]. */
    constructor(spec: EcKeySpec, privateValue: ByteArray) : this(
        null,
        spec,
        encodePkcs8(
            spec.algorithm(),
            Asn1Encoder().apply {
                // The inner SEC 1 ECPrivateKey holds version 1 and the scalar padded to the
                // curve's byte length; the curve itself sits in the PKCS#8 algorithm identifier.
                writeSequence {
                    writeInt(1)
                    writeOctetString(privateValue.toFixedLength(spec.byteLength))
                }
            }.result,
        ),
    )

    constructor(platformKey: PlatformPrivateKey, spec: EcKeySpec) : this(platformKey, spec, null)

    override val spec: EcKeySpec = keySpec
        ?: (toByteArray().parseDerEncodedPrivateKey() as? EcAsn1PrivateKey)?.spec
        ?: throw UnsupportedKeySpec("Encoded ByteArray does not contain an EC private key.")

    override val publicKey: EcPublicKey = convertToPublicKey() as EcPublicKey

    companion object {
        /**
         * Reads the SEC 1 ECPrivateKey structure ("EC PRIVATE KEY"), which must name its curve.
         */
        @Throws(GeneralSecurityException::class)
        fun fromDerEcPrivateKeyFormat(data: ByteArray): EcPrivateKey = try {
            // The version integer is read and ignored, the scalar is consumed whole, and the curve
            // comes from the [0] tagged parameters.
            Asn1Parser(data).run { sequence {
                integer()
                val privateValue = octetString { consume(it) }
                val spec = tag(Asn1Spec.ContextSpecific(0)) { ecKeySpec() }
                EcPrivateKey(spec, privateValue)
            } }
        } catch (e: ParseError) {
            throw GeneralSecurityException("Unsupported or invalid key", e)
        }
    }
}
