package com.ibm.health.common.crypto.kdf

import com.ibm.health.common.crypto.hash.HMacSpec
import com.ibm.health.common.crypto.key.InvalidKeyLengthException

/**
 * Perform HKDF.
 *
 * @receiver The HMAC specification to use to power HKDF
 * @param extractConfig The configuration value of HKDF
 * @param info Optional context and application specific information.
 * @param keyLength The desired key length.
 * @throws InvalidKeyLengthException thrown if the [keyLength] exceeds [spec].[byteLength] * 255
 * @return The derived key of length [keyLength]
 */
@Throws(InvalidKeyLengthException::class)
fun HMacSpec.hkdf(extractConfig: HkdfExtractConfig, info: ByteArray, keyLength: Int): ByteArray =
    Hkdf(this).transform(extractConfig, info, keyLength)
