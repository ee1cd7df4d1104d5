/*
 * Holds optional raw key bytes and copies them on the way in and on the way out. A key made
 * without bytes is not extractable, and equality and hashing compare the byte contents.
 */
package com.ibm.health.common.crypto.key

import java.security.GeneralSecurityException

sealed class BaseKey(key: ByteArray?) : Key {
    private val key: ByteArray? = key?.copyOf()
    override val extractable: Boolean = key != null

    override fun toByteArray(): ByteArray = key?.copyOf()
        ?: throw GeneralSecurityException(
            "BaseKey was initialized without extractable key material"
        )

    override fun equals(other: Any?): Boolean {
        return key.contentEquals((other as? BaseKey)?.key)
    }

    override fun hashCode(): Int {
        return key.contentHashCode()
    }
}
