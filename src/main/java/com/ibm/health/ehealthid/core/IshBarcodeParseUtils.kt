/*
 * Parses a barcode string left to right into an IshBarcodeRegistrationStep, turning any parse or
 * number error into UnknownIshBarcodeException.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.parser.ParseError
import com.ibm.health.common.parser.StringParser
import com.ibm.health.common.parser.parseEntire

/**
 * @throws UnknownIshBarcodeException
 */
fun String.parseIshBarcode(): IshBarcode {
    val parser = StringParser(this)

    try {
        return parser.parseEntire {
            // The first three fields must equal the fixed literals eR, 01 and 00, so other
            // identifiers, versions or key indexes are rejected.
            val encodedIdentifier = match("eR")
            val version = match("01")
            val keyIndex = match("00")
            val providerId = consume(16)
            val templateId = consume(2)
            // The two-character length sets how far the next read goes: for example, "06" reads a
            // six-character verification code, and a non-numeric field throws
            // NumberFormatException.
            val verificationCodeLen = consume(2).toInt()
            val verificationCode = consume(verificationCodeLen)
            IshBarcodeRegistrationStep(
                barcodeIdentifier = encodedIdentifier,
                version = version,
                keyIndex = keyIndex,
                providerId = providerId,
                templateId = templateId,
                verificationCodeLength = verificationCodeLen,
                verificationCode = verificationCode
            )
        }
    } catch (e: ParseError) {
        throw UnknownIshBarcodeException()
    } catch (e: NumberFormatException) {
        throw UnknownIshBarcodeException()
    }
}
