package com.ibm.health.common.crypto.fido

/**
 * Algorithm identifiers for UAF cryptographic operations.
 *
 */
public enum class FidoUafAuthenticatorAlgorithm(public val value: UShort) {
    /**
     * Compute ECDSA signature with SECP256R1 already-hashed & raw signature
     */
    ALG_SIGN_SECP256R1_ECDSA_SHA256_RAW(0x0001u),

    /**
     * Compute ECDSA signature with SECP256R1 already-hashed & DER-encoded signature
     */
    ALG_SIGN_SECP256R1_ECDSA_SHA256_DER(0x0002u),

    /**
     * Compute RSASSA-PSS signature with SHA-256 on already-hashed & raw signature
     */
    ALG_SIGN_RSASSA_PSS_SHA256_RAW(0x0003u),

    /**
     * Compute RSASSA-PSS signature with SHA-256 on already-hashed & DER-encoded signature
     */
    ALG_SIGN_RSASSA_PSS_SHA256_DER(0x0004u),

    /**
     * Compute ECDSA signature with SECP256K1 already-hashed & raw signature
     */
    ALG_SIGN_SECP256K1_ECDSA_SHA256_RAW(0x0005u),

    /**
     * Compute ECDSA signature with SECP256K1 already-hashed & DER-encoded signature
     */
    ALG_SIGN_SECP256K1_ECDSA_SHA256_DER(0x0006u),

    /**
     * Compute SM2 signature over message already hashed with SM3 & raw signature
     */
    ALG_SIGN_SM2_SM3_RAW(0x0007u),

    /**
     * Compute RSASSA-PKCSv1.5 with SHA-256 where H == SHA256(m) on raw & already-hashed signature
     */
    ALG_SIGN_RSA_EMSA_PKCS1_SHA256_RAW(0x0008u),

    /**
     * Compute RSASSA-PKCSv1.5 with SHA-256 where H == SHA256(m) on DER-encoded & already-hashed
     * signature
     */
    ALG_SIGN_RSA_EMSA_PKCS1_SHA256_DER(0x0009u),
}
