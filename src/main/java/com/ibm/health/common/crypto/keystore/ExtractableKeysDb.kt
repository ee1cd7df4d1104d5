/*
 * Serializable record holding a version number and extractable keys by alias, both defaulting
 * empty.
 */
package com.ibm.health.common.crypto.keystore

import kotlinx.serialization.Serializable

@Serializable
internal data class ExtractableKeysDb(
    val version: Int = 0,
    val keys: Map<KeyAlias, ExtractableKey> = mapOf()
)
