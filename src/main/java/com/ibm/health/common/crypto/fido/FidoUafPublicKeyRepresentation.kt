package com.ibm.health.common.crypto.fido

/**
 * Public key representation format identifiers.
 */
public enum class FidoUafPublicKeyRepresentation(public val value: UShort) {

    /**
     * RAW ANSI X9.62 formatted Elliptic Curve public key
     */
    ALG_KEY_ECC_X962_RAW(0x0100u),

    /**
     * DER ITU-T X.509 formatted Elliptic Curve public key
     */
    ALG_KEY_ECC_X962_DER(0x0101u),

    /**
     * RAW PKCS #1 formatted 2048-bit RSA public key (includes modulus and exponent).
     *
     * Layout is:
     * Exponent length (uint32, little-endian) - followed by,
     * Exponent, which is an array of bytes representing a little-endian value,
     * Modulus length (uint32, little-endian) - followed by,
     * Modulus, which is an array of bytes representing a little-endian value.
     */
    ALG_KEY_RSA_2048_RAW(0x0102u),

    /**
     * DER ITU-T X.509 formatted 2048-bit RSA public key
     */
    ALG_KEY_RSA_2048_DER(0x0103u),

    /**
     * Public Key in COSE (RFC 8152) format
     */
    ALG_KEY_COSE(0x0104u),
}
