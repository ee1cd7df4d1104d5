/*
 * Returns the first constant of enum T with the given bit length; if none matches, it throws
 * UnsupportedKeySpec with a message such as "521 bits".
 */
package com.ibm.health.common.crypto.key

import kotlin.enums.enumEntries

@OptIn(ExperimentalStdlibApi::class)
@PublishedApi
internal inline fun <reified T> findByBitLength(bitLength: Int): T
    where T : Enum<T>, T : KeySpec =
    enumEntries<T>().filter { it.bitLength == bitLength }.firstOrNull()
        ?: throw UnsupportedKeySpec("$bitLength bits")
