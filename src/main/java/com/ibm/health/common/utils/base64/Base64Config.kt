package com.ibm.health.common.utils.base64

/**
 * Config to alter Base64 encoding behaviour.
 *
 * @property urlsafe Indicates that the encoding uses `-_` instead of `+/`
 * as the last two characters of the alphabet.
 */
data class Base64Config(
    val urlsafe: Boolean = false,
    val wrap: Int? = 76,
    val padding: Boolean = true,
    val ignoreWhitespace: Boolean = true,
)
