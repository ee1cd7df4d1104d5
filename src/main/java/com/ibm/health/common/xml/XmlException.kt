/*
 * Parsing error that can carry the offending Node; toString joins the class name and a location
 * description built from that node and the message.
 */
package com.ibm.health.common.xml

import com.ibm.health.common.utils.ParsingException

/** Errors that might occur while parsing XML. */
public open class XmlException(
    message: String? = null,
    cause: Throwable? = null,
    public val node: Node? = null,
) : ParsingException(message, cause) {
    override fun toString(): String =
        listOfNotNull(this::class.simpleName, node.toLocationDescription(message)).joinToString(": ")
}
