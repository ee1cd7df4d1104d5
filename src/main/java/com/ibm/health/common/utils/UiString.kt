package com.ibm.health.common.utils

import java.io.Serializable

/**
 * A generic wrapper for a string and instructions on how to customize it. Can be resolved with
 * [UiStringResolver] at execution time into a [String].
 */
sealed class UiString : Serializable {

    /**
     * Kept empty so extension factories such as UiString.Singular(Int, ...) can be declared on it.
     */
    companion object {}

    /**
     * String resource served by [Resources.getString]
     *
     * @param id [UiStringSingularId] of the resource to be fetched with [Resources.getString]
     * @param args optional arguments to be applied with [String.format].
     * If nested [UiString]s are passed the arguments will be resolved
     */
    data class Singular(val id: UiStringSingularId, val args: List<Any>) : UiString() {
        /**
         * Calling this with no format arguments gives an empty list, and the resolver then fetches
         * the text without formatting.
         */
        constructor(id: UiStringSingularId, vararg formatArgs: Any) : this(id, formatArgs.toList())
        constructor(key: String, args: List<Any>) : this(UiStringSingularId(key), args)
        constructor(key: String, vararg formatArgs: Any) : this(UiStringSingularId(key), formatArgs.toList())
        val key = id.key
    }

    /**
     * String resource served by [Resources.getQuantityString]
     *
     * @param id [UiStringPluralId] of the resource to be fetched with [Resources.getQuantityString]
     * @param count determines which 'quantity' to use; it is also passed as the first format argument
     *
     * @param args optional arguments to be applied with [String.format] after the [count].
     * If nested [UiString]s are passed the arguments will be resolved
     */
    data class Plural(val id: UiStringPluralId, val count: Int, val args: List<Any>) : UiString() {
        constructor(id: UiStringPluralId, count: Int, vararg formatArgs: Any) : this(id, count, formatArgs.toList())
        constructor(key: String, count: Int, args: List<Any>) : this(UiStringPluralId(key), count, args)
        constructor(key: String, count: Int, vararg formatArgs: Any) : this(UiStringPluralId(key), count, formatArgs.toList())
        val key = id.key
    }

    /**
     * Literal values, resolved by joining them (nested [UiString]s are resolved first).
     */
    data class Raw(val value: List<Any>) : UiString() {
        constructor(vararg values: Any) : this(values.toList())
    }

    /**
     * A [UiString] with its own resolution logic, given a [UiStringResolver].
     */
    abstract class Delegate : UiString() {
        abstract fun resolve(resolver: UiStringResolver): String
    }

    /**
     * A Raw receiver appends other to its own list, and a Raw other is spliced in flat, e.g.
     * Raw("a") + Raw("b", 1) gives Raw("a", "b", 1).
     */
    operator fun plus(other: Any): UiString =
        when (this) {
            is Raw -> {
                when (other) {
                    is Raw -> {
                        Raw(this.value + other.value)
                    }
                    else -> {
                        // Other is static type Any, so even a List is added as one element, not
                        // spliced.
                        Raw(this.value + other)
                    }
                }
            }
            else -> {
                // Any other receiver becomes the first element of a new Raw; a Raw other stays
                // nested here rather than flattened.
                Raw(listOf(this) + other)
            }
        }
}
