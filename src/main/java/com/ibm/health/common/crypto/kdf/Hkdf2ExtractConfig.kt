package com.ibm.health.common.crypto.kdf

/**
 * HKDF2 is a simplified version of HKDF that does not support a salt value.
 */
class Hkdf2ExtractConfig(val shared: ByteArray, val iv: ByteArray? = null)
