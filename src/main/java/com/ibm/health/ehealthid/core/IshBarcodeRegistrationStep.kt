/*
 * Keeps every field parsed from a registration barcode, together with the verification code and
 * the length that the barcode declares for it.
 */
package com.ibm.health.ehealthid.core

data class IshBarcodeRegistrationStep(
    override val barcodeIdentifier: String,
    override val version: String,
    override val keyIndex: String,
    override val providerId: String,
    override val templateId: String,
    val verificationCodeLength: Int,
    val verificationCode: String
) : IshBarcode
