package com.ibm.health.common.crypto.key

import com.ibm.health.common.crypto.BitLengthSpec

/**
 * Sealed, so every spec is declared in this module; generate makes a new key each call.
 */
sealed interface KeySpec : BitLengthSpec {
    /**
     * Generates a [Key] with the defined specification.
     */
    fun generate(): DecryptionKey
}
