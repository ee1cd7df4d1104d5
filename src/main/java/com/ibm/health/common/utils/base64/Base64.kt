package com.ibm.health.common.utils.base64

/**
 * Internal Base64 encoding and decoding functionality.
 *
 * This class provides encoding and decoding methods for Base64
 * with support for various configuration options.
 */
internal object Base64 {
    /**
     * Encodes the given [input] to a Base64 [String] using the provided [config].
     *
     * @param input The byte array to encode.
     * @param config Base64 configuration for the encoded output.
     * @return The Base64 encoded string.
     */
    fun encode(input: ByteArray, config: Base64Config = MultiLine): String {
        val charset = if (config.urlsafe) URLSAFE_ENCODING_CHARSET else ENCODING_CHARSET
        val inputSize = input.size
        // Full 3-byte groups give 4 chars; a 1- or 2-byte remainder gives 2 or 3 chars, e.g. 5
        // bytes -> 4 + 3 = 7.
        val encodedSize = (inputSize / 3 * 4) + if (inputSize % 3 != 0) inputSize % 3 + 1 else 0
        // number of '=' characters needed to reach a multiple of 4
        val padding = (4 - encodedSize % 4) % 4

        val baseEncodedSize = if (config.padding) encodedSize + padding else encodedSize

        val totalEncodedSize = if (config.wrap != null) {
            // maxOf keeps an empty input from producing a line break
            val maxForcedBreaks = maxOf(0, (baseEncodedSize - 1)) / config.wrap

            // A break follows every full line except the last, e.g. 152 chars at wrap 76 -> 1
            // break, 153 total.
            baseEncodedSize + maxForcedBreaks
        } else baseEncodedSize

        val output = CharArray(totalEncodedSize)

        for (i in output.indices) {
            // Maps an output position back to its position in the unwrapped text by skipping the
            // breaks before it.
            val inputIndex = if (config.wrap == null)
                i
            else
                i - (i + 1) / (config.wrap + 1)

            // Output break
            if (config.wrap != null && (i + 1) % (config.wrap + 1) == 0) {
                output[i] = '\n'
            } else if (config.padding && padding != 0 && (inputIndex >= (baseEncodedSize - padding))) {
                output[i] = '='
            } else {
                val index = (inputIndex / 4) * 3
                val byteIndex = inputIndex % 4

                val value = when (byteIndex) {
                    0 -> input.getInt(index) ushr 2
                    // The next byte may lie past the end of a partial group, so it reads as zero
                    // bits.
                    1 -> (input.getInt(index) shl 4) or (input.getIntOr0(index + 1) ushr 4)
                    2 -> (input.getInt(index + 1) shl 2) or (input.getIntOr0(index + 2) ushr 6)
                    // byteIndex == 3
                    else -> input.getInt(index + 2)
                }

                // The mask drops bits shifted in from the higher byte, leaving a 6-bit alphabet
                // index.
                output[i] = charset[value and 0x3F].toInt().toChar()
            }
        }

        return output.concatToString()
    }

    /**
     * Decodes the given Base64 [input] to a [ByteArray].
     *
     * @param input The Base64 encoded string.
     * @param urlsafe Alphabet to accept (null accepts both the standard and the urlsafe alphabet).
     * @param padding Indicates whether '=' padding is allowed.
     * @param ignoreWhitespace Indicates whether whitespace characters are skipped.
     * @return The decoded byte array.
     */
    fun decode(
        input: String,
        urlsafe: Boolean? = null,
        padding: Boolean = true,
        ignoreWhitespace: Boolean = true,
    ): ByteArray {
        val charset = when (urlsafe) {
            null -> MIXED_DECODING_CHARSET
            true -> URLSAFE_DECODING_CHARSET
            false -> DECODING_CHARSET
        }
        var decodedCount = 0
        var paddingFound = false
        return input.asSequence()
            .mapNotNull { c ->
                if (ignoreWhitespace && c.isWhitespace()) {
                    return@mapNotNull null
                }
                // after the first '=' only further padding may follow
                if (paddingFound) {
                    if (c != '=' || !padding) {
                        throw Base64DecodeException("Invalid padding sequence")
                    }
                    return@mapNotNull null
                }
                if (c == '=') {
                    if (!padding) {
                        throw Base64DecodeException("Invalid padding sequence")
                    }
                    paddingFound = true
                    return@mapNotNull null
                }
                decodedCount++
                val value: Byte = if (c.code < charset.size) charset[c.code] else -1
                if (value < 0) {
                    throw Base64DecodeException("Invalid characters in input: '$c' (code: ${c.code})")
                }
                value
            }
            .chunked(4) { chunk ->
                if (chunk.size < 2) {
                    // A lone trailing character carries only 6 bits, too few for a byte.
                    throw Base64DecodeException("Invalid input length.")
                }
                val bytes = chunk.toByteArray()
                val result = mutableListOf<Int>()
                result.add((bytes.getInt(0) shl 2) or (bytes.getInt(1) ushr 4))
                if (bytes.size >= 3) {
                    result.add((bytes.getInt(1) shl 4) or (bytes.getInt(2) ushr 2))
                } else if (bytes.getInt(1) and 0xF != 0) {
                    throw Base64DecodeException("Padding bits must be zero")
                }
                // Three characters yield two bytes; the low 2 bits of the third must be zero.
                if (bytes.size == 3 && bytes.getInt(2) and 3 != 0) {
                    throw Base64DecodeException("Padding bits must be zero")
                }
                if (bytes.size == 4) {
                    result.add((bytes.getInt(2) shl 6) or bytes.getInt(3))
                }
                // Shifted values can exceed 255; toByte keeps only the low 8 bits.
                result.map { it.toUInt().toByte() }
            }
            .flatten()
            .toList()
            .toByteArray()
    }
}
