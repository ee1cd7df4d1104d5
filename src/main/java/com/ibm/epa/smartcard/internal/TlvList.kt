/*
 * An ArrayList of BerTlv nodes that can look up a primitive by a path of hex tags, descending one
 * level per tag.
 */
package com.ibm.epa.smartcard.internal

class TlvList<T : BerTlv>(elements: List<T>) : ArrayList<T>(elements) {
    init {
        joinToString(", ", prefix = "[", postfix = "]") { child -> child.format() }
    }

    /**
     * E.g. ["70", "5A"] finds tag 70 here and 5A among its children; an empty path, a missing tag,
     * or a non-primitive final node returns null.
     */
    internal fun findByPath(tags: Collection<String>): BerTlv.Primitive? {
        val tag = tags.firstOrNull() ?: return null
        val child = findChild(tag) ?: return null
        return when {
            tags.size == 1 -> child as? BerTlv.Primitive
            child is BerTlv.Constructed -> child.children.findByPath(tags.drop(1))
            else -> null
        }
    }

    /**
     * Tags compare as uppercase hex without spaces, and the first match wins when a tag repeats.
     */
    internal fun findChild(tag: String): T? = firstOrNull { it.tag.hexString(false) == tag }
}
