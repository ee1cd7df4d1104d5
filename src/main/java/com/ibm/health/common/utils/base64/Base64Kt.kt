@file:JvmName("Base64Kt")

package com.ibm.health.common.utils.base64

// Characters: A-Z, a-z, 0-9, '+', '/'
private const val BASE64_CHARSET =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
private const val URLSAFE_BASE64_CHARSET =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"

/**
 * ignoreWhitespace only affects decoding through decodeBase64(config).
 */
val MultiLine = Base64Config(wrap = 76, ignoreWhitespace = true)
val SingleLine = Base64Config(wrap = null, ignoreWhitespace = false)
val SingleLineNoPadding = Base64Config(wrap = null, padding = false, ignoreWhitespace = false)
/**
 * Urlsafe output has no padding and no line breaks.
 */
val Urlsafe = Base64Config(urlsafe = true, wrap = null, padding = false, ignoreWhitespace = false)

internal val ENCODING_CHARSET = BASE64_CHARSET.encodeToByteArray()
internal val URLSAFE_ENCODING_CHARSET = URLSAFE_BASE64_CHARSET.encodeToByteArray()

/**
 * Entries left at -1 mark characters outside the alphabet.
 */
internal val MIXED_DECODING_CHARSET = ByteArray(128) { -1 }
internal val DECODING_CHARSET = ByteArray(128) { -1 }
internal val URLSAFE_DECODING_CHARSET = ByteArray(128) { -1 }

/**
 * Top-level properties initialize in file order, so this must stay after the tables it fills.
 */
private val decodingTablesInit = run {
    ENCODING_CHARSET.forEachIndexed { index, byte ->
        MIXED_DECODING_CHARSET[byte.toInt()] = index.toByte()
        DECODING_CHARSET[byte.toInt()] = index.toByte()
    }

    // The mixed table accepts the characters of both alphabets
    URLSAFE_ENCODING_CHARSET.forEachIndexed { index, byte ->
        MIXED_DECODING_CHARSET[byte.toInt()] = index.toByte()
        URLSAFE_DECODING_CHARSET[byte.toInt()] = index.toByte()
    }
}

/**
 * Encodes this byte array to a Base64 [kotlin.String] using the provided [config].
 *
 * @param config Base64 configuration for the encoded output.
 * @return The Base64 encoded string.
 */
fun ByteArray.encodeBase64(config: Base64Config = MultiLine): String =
    Base64.encode(this, config)

/**
 * Encodes the [String] to a Base64 [String] using the provided [config].
 *
 * @param config Base64 configuration for the encoded output.
 * @return The Base64 encoded string.
 */

fun String.encodeBase64(config: Base64Config = MultiLine): String =
    Base64.encode(encodeToByteArray(), config)

/**
 * Decodes this string to a ByteArray. Representing a Base64 encoded string.
 *
 * @param urlsafe Indicates that the decoding should urlsafe (null indicates decoding with standard alphabet and urlsafe)
 * @param padding Indicates whether the string uses padding
 * @param ignoreWhitespace Indicates whether whitespace characters should be ignored.
 * @return The decoded byte array
 */
fun String.decodeBase64(urlsafe: Boolean? = null, padding: Boolean = true, ignoreWhitespace: Boolean = true): ByteArray =
    Base64.decode(this, urlsafe, padding, ignoreWhitespace)

/**
 * Decodes this string to a ByteArray. Representing a Base64 encoded string.
 *
 * @param config configuration for the decoding.
 * @return The decoded byte array
 */
fun String.decodeBase64(config: Base64Config): ByteArray = decodeBase64(config.urlsafe, config.padding, config.ignoreWhitespace)

/**
 * Returns 0 past the end, so missing trailing bytes contribute zero bits.
 */
internal fun ByteArray.getIntOr0(index: Int): Int =
    getOrElse(index) { 0 }.toInt() and 0xFF

/**
 * Masking with 0xFF turns a signed byte such as -1 into 255, so shifts do not carry sign bits.
 */
internal fun ByteArray.getInt(index: Int): Int =
    this[index].toInt() and 0xFF

@get:JvmName("urlsafeConfig")
val urlsafe: Base64Config get() = Urlsafe

@get:JvmName("singleLineConfig")
val singleLine: Base64Config get() = SingleLine
