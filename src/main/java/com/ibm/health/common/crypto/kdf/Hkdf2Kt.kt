package com.ibm.health.common.crypto.kdf

import com.ibm.health.common.crypto.hash.HMacSpec

/**
 * Perform HKDF2, a simplified version of HKDF that does not support a salt value.
 *
 * @receiver The HMAC specification to use to power HKDF
 * @param extractConfig The configuration value of HKDF2
 * @param keyLength The desired key length.
 * @throws InvalidKeyLengthException thrown if the [keyLength] exceeds [spec].[byteLength] * 255
 * @return The derived key of length [keyLength]
 */
fun HMacSpec.hkdf2(extractConfig: Hkdf2ExtractConfig, keyLength: Int): ByteArray =
    Hkdf2(this).transform(extractConfig, keyLength)
