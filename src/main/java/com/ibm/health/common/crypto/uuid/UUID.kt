package com.ibm.health.common.crypto.uuid

import com.ibm.health.common.crypto.random.secureRandom
import com.ibm.health.common.utils.SealedCompanion
import com.ibm.health.common.utils.SealedValue
import com.ibm.health.common.utils.SealedValueCompanion
import com.ibm.health.common.utils.decodeHex
import com.ibm.health.common.utils.encodeHex
import com.ibm.health.common.utils.readULongBigEndian
import kotlinx.serialization.Serializable

/**
 * Equality, hashing and ordering depend only on the 16 bytes, so Random and Unknown instances with
 * identical bytes are equal.
 */
@Serializable(with = UUIDSerializer::class)
sealed class UUID(private val bytes: ByteArray) : Comparable<UUID>, java.io.Serializable {
    companion object {
        const val URN_NAMESPACE = "urn:uuid:"

        /**
         * Returns a UUID instance from the raw bytes.
         *
         * @return the constructed UUID
         * @throws IllegalArgumentException if the raw bytes are not a valid UUID
         */
        fun of(bytes: ByteArray): UUID = require(bytes.size == 16) { "Bad UUID format" }.let {

            // The copy stops later changes to the caller's array from altering this UUID. The size
            // check keeps every fixed index below 16 valid.
            val raw = bytes.copyOf()

            // Only version 4 with the Rfc4122 variant becomes Random. Every other combination,
            // even version 1, becomes Unknown.
            when (raw.getUUIDVersion() to raw.getUUIDVariant()) {
                Version.Random to Variant.Rfc4122 -> UUID.Random(raw)
                else -> UUID.Unknown(raw)
            }
        }

        /**
         * Returns a UUID instance from the provided string representation.
         * A UUID string representation is described as a sequence of hex digits, in five groups,
         * separated by hyphens, in the form 8-4-4-4-12 for a total of 36 characters (32 hexadecimal
         * characters and 4 hyphens).
         *
         * The String representation may also be prefixed with "urn:uuid:" (case sensitive).
         * Other representations are not supported yet.
         *
         * @return the constructed UUID
         * @throws IllegalArgumentException if the string representation is not valid
         */
        fun of(string: String): UUID =
            string.replaceFirst(URN_NAMESPACE, "").let { repr ->
                require(regex.matches(repr)) { "Unknown UUID format: $string" }
                of(repr.replace("-", "").decodeHex())
            }

        /**
         * The regex must match the whole string, so any text left after removing the URN prefix is
         * rejected.
         */
        val regex =
            "[A-Fa-f0-9]{8}-[A-Fa-f0-9]{4}-[A-Fa-f0-9]{4}-[A-Fa-f0-9]{4}-[A-Fa-f0-9]{12}".toRegex()
    }

    val version get() = bytes.getUUIDVersion()

    val variant get() = bytes.getUUIDVariant()

    class Random(bytes: ByteArray) : UUID(bytes) {
        constructor() : this(
            secureRandom
                .nextBytes(16)
                .setUUIDVersion(Version.Random)
                .setUUIDVariant(Variant.Rfc4122)
        )
    }

    class Unknown(bytes: ByteArray) : UUID(bytes)

    sealed class Version(value: Int) : SealedValue<Int>(value) {
        companion object : SealedValueCompanion<Int, Version> {
            override val values by lazy { listOf(TimeBased, DceSecurity, NameBasedMD5, Random, NameBased) }

            /**
             * Values outside the five known versions map to Unknown instead of failing, for
             * example nibble 0 or 15.
             */
            public override fun valueOf(value: Int) =
                super.valueOf(value) ?: Unknown(value)
        }

        object TimeBased : Version(1)

        object DceSecurity : Version(2)

        object NameBasedMD5 : Version(3)

        object Random : Version(4)

        object NameBased : Version(5)

        class Unknown(value: Int) : Version(value)
    }

    sealed class Variant(val value: Pattern) : java.io.Serializable {
        companion object : SealedCompanion<Int, Variant> {
            override val values: List<Variant> by lazy {
                listOf(ReservedNcs, Rfc4122, ReservedMicrosoft, ReservedFuture)
            }

            /**
             * The four patterns cover every 3-bit value (0xx, 10x, 110, 111), so first never
             * throws for inputs 0 to 7.
             */
            override fun valueOf(value: Int): Variant = values.first { it.value.matches(value) }
        }

        object ReservedNcs : Variant(Pattern(0x00, 4))

        /**
         * Value 4 with mask 6 matches top bits 10x, that is inputs 4 and 5.
         */
        object Rfc4122 : Variant(Pattern(0x01 shl 2, mask = 6))

        object ReservedMicrosoft : Variant(Pattern(0x06, 7))

        object ReservedFuture : Variant(Pattern(0x07, 7))

        /**
         * This class is used to model a match for an unsigned value
         *
         * @property [value] `inputValue && [mask]`
         * @property [mask] bit mask to apply on the input argument
         */
        class Pattern(value: Int, val mask: Int) : java.io.Serializable {
            val value = value and mask

            /**
             * Signalizes if the Int matches the given template
             *
             * @params [int] input value
             * @return Boolean which indicate if the int value matches the given template
             */
            fun matches(int: Int) = value == int.and(mask)

            /**
             * The input keeps its unmasked bits and the masked bits take the pattern, so Rfc4122
             * applied to 7 gives 5.
             */
            infix fun appliedTo(int: Int) = (int and mask.inv()) or value
        }
    }

    /**
     * withString representation - described as a sequence of hex digits, in five groups,
     * separated by hyphens, in the form 8-4-4-4-12 for a total of 36 characters (32 hexadecimal
     * characters and 4 hyphens)
     */
    override fun toString() = toUuidString()

    /** String representation - 16-byte hex-representation of the UUID bits */
    fun toUuidString() = listOf(timeLow(), timeMid(), timeHighAndVersion(), clockSeq(), node())
        .joinToString("-") { it.encodeHex() }

    /**
     * URN representation - a string representation prefixed with "urn:uuid:" (case sensitive)
     */
    fun toURNString() = URN_NAMESPACE + "$this"

    /**
     * These are read once at construction and used only by compareTo.
     */
    private val mostSignificantBits = bytes.readULongBigEndian()

    private val leastSignificantBits = bytes.readULongBigEndian(8)

    override fun hashCode() = bytes.contentHashCode()

    override fun equals(other: Any?) = this === other || other is UUID && bytes.contentEquals(other.bytes)

    // Both halves are compared as unsigned 64-bit values
    override fun compareTo(other: UUID) =
        java.lang.Long.compareUnsigned(mostSignificantBits.toLong(), other.mostSignificantBits.toLong())
            .takeIf { it != 0 }
            ?: java.lang.Long.compareUnsigned(leastSignificantBits.toLong(), other.leastSignificantBits.toLong())

    /**
     * Byte groups of 4, 2, 2, 2 and 6 produce the 8-4-4-4-12 hex digit groups of the string form.
     */
    private fun timeLow() = bytes.sliceArray(0..3)

    private fun timeMid() = bytes.sliceArray(4..5)

    private fun timeHighAndVersion() = bytes.sliceArray(6..7)

    private fun clockSeq() = bytes.sliceArray(8..9)

    private fun node() = bytes.sliceArray(10..15)
}
