/*
 * Models a BER-TLV tree: a Primitive is a leaf with a tag and raw value bytes, and a Constructed
 * holds a tag and a TlvList of child nodes. Both compare tags and values by array content, and a
 * Constructed compares its children through list equality, which calls each child's equals and so
 * recurses through the subtree. format renders a Constructed as an indented multi-line tree and a
 * Primitive as one line, while toString of a Constructed stays on a single line.
 */
package com.ibm.epa.smartcard.internal

sealed class BerTlv {
    abstract val tag: UByteArray

    abstract fun format(): String

    internal class Primitive(override val tag: UByteArray, val value: ByteArray) : BerTlv() {
        /**
         * The tag text is parsed as hex, e.g. "5F20" becomes the two bytes 5F 20.
         */
        constructor(tag: String, value: ByteArray) : this(tag.parseHex(), value)

        override fun format(): String = "[${tag.hexString(false)}] ${value.toHexString()}"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as Primitive

            if (!tag.contentEquals(other.tag)) return false
            if (!value.contentEquals(other.value)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = tag.contentHashCode()
            result = 31 * result + value.contentHashCode()
            return result
        }

        override fun toString(): String = format()
    }

    internal class Constructed(override val tag: UByteArray, val children: TlvList<BerTlv>) : BerTlv() {
        constructor(tag: String, children: List<BerTlv>) : this(tag.parseHex(), TlvList(children))

        // added once per nesting level when formatting children
        val indentationStep = "    "

        /**
         * Each level adds one indentationStep before its children; e.g. tag 70 holding primitive
         * 5A with value 01 02 gives "[70]\n    [5A] 0102". With no children, the result ends in
         * the newline after the tag.
         */
        fun formatWithIndent(indentation: String): String {
            val childIndentation = indentation + indentationStep
            return indentation + "[${tag.hexString(false)}]\n" + children.joinToString("\n") { child ->
                when (child) {
                    is Constructed -> child.formatWithIndent(childIndentation)
                    is Primitive -> childIndentation + child.format()
                }
            }
        }

        override fun format(): String = formatWithIndent("")

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as Constructed

            if (!tag.contentEquals(other.tag)) return false
            // List equality checks element by element, recursing into the children's own equals.
            if (children != other.children) return false

            return true
        }

        override fun hashCode(): Int {
            var result = tag.contentHashCode()
            result = 31 * result + children.hashCode()
            return result
        }

        override fun toString(): String = "[${tag.hexString(false)}] ${children.joinToString(" ")}"
    }
}
