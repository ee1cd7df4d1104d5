package com.ibm.health.ehealthid.core

/**
 * parseIshBarcode matches identifier, version and key index literally and reads provider and
 * template IDs by fixed length.
 */
interface IshBarcode {
    /**
     * Two-digit concatenated hex character string to identify the barcode type during registration.
     * Here always eR (concatenated letters) corresponding to 65 52
     */
    val barcodeIdentifier: String

    /**
     * Version of the barcode format.
     * Currently always 01
     */
    val version: String

    /**
     * Key index of the "ish key" to be used for decoding the following data in the barcode.
     * Currently only 00 is supported, has a length of 2 digits.
     */
    val keyIndex: String

    /**
     * 16-digit identifier of the provider.
     */
    val providerId: String

    /**
     * Two-digit template key.
     */
    val templateId: String
}
