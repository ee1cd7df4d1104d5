package com.ibm.health.common.crypto.key

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.crypto.asn1.Asn1Oid
import java.security.GeneralSecurityException

/**
 * EC key generation presets.
 *
 * @property bitLength The size of the private/public keys
 * @property oid The default OID
 */
enum class EcKeySpec(
    override val bitLength: Int,
    override val oid: String,
) : OidAsymmetricKeySpec {
    /**
     * NIST curve, secp256r1; standards for efficient cryptography (SEC)
     */
    NistP256secp256r1(256, "1.2.840.10045.3.1.7"),

    /**
     * NIST curve, secp384r1; standards for efficient cryptography (SEC)
     */
    NistP384secp384r1(384, "1.3.132.0.34"),

    /**
     * NIST curve, secp521r1; standards for efficient cryptography (SEC)
     */
    NistP521secp521r1(521, "1.3.132.0.35"),

    /**
     * Brainpool P256r1 curve
     */
    BrainpoolP256r1(256, "1.3.36.3.3.2.8.1.1.7"),

    /**
     * Brainpool P384r1 curve
     */
    BrainpoolP384r1(384, "1.3.36.3.3.2.8.1.1.11"),

    /**
     * Brainpool P512r1 curve
     */
    BrainpoolP512r1(512, "1.3.36.3.3.2.8.1.1.13"),

    /**
     * SEC2 curve over a 256-bit prime field
     */
    Secp256k1(256, "1.3.132.0.10"),
    ;

    /**
     * Parsed once per constant from the dotted oid string.
     */
    override val asn1Oid: Asn1Oid = Asn1Oid(oid)

    @OptIn(TestOnlyApi::class)
    override fun generate(): EcPrivateKey =
        try {
            internalGenerate(this)
        } catch (e: GeneralSecurityException) {
            // Rethrown unchanged, so platform crypto errors are not reported as an unsupported
            // spec.
            throw e
        } catch (e: Throwable) {
            // Non-fatal failures mean the platform doesn't support this spec
            val message = "$this: $e"
            if (e.isFatal()) {
                // Fatal errors propagate as they are instead of being wrapped.
                throw e
            }
            // The message names the constant, e.g. "Secp256k1: " followed by the cause.
            throw UnsupportedKeySpec(message, e)
        }

    /**
     * No validation here; data goes to EcPublicKey unchanged.
     */
    override fun createPublicKey(data: ByteArray): EcPublicKey = EcPublicKey(data)

    override fun createPrivateKey(data: ByteArray): EcPrivateKey = EcPrivateKey(data)
}
