/*
 * Parses an XML byte array with the Android pull parser into a tree of elements, text, CDATA
 * sections and comments, and adds helpers for error messages and escaping. A stack holds the open
 * elements: each start tag pushes one, and each end tag pops it and appends the finished Element
 * to its parent. Text is collected until a tag, a CDATA section or a comment flushes it into one
 * Text node. Pull-parser errors are rethrown as XmlParsingException.
 */
package com.ibm.health.common.xml

import android.util.Xml
import java.io.ByteArrayInputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/** The XML could not be parsed, or a node lacks what was asked for. */
public open class XmlParsingException(
    message: String? = null,
    cause: Throwable? = null,
    node: Node? = null,
) : XmlException(message, cause, node)

/** Describes [message] together with the path of this node. */
internal fun Node?.toLocationDescription(message: String?): String? =
    listOfNotNull(message, this?.let { "at ${it.getPath()}" }).joinToString(" ").takeIf { it.isNotEmpty() }

/**
 * & is replaced first, so the ampersands added by the later replacements are not escaped again;
 * e.g. "<" becomes "&lt;", not "&amp;lt;".
 */
internal fun String.escapeXml(): String =
    replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;")

/**
 * Parses this XML document. Names and attribute keys are kept as written (with their prefixes);
 * namespaces are resolved later through the `xmlns` attributes.
 */
public fun ByteArray.parseXml(): Root {
    val parser = Xml.newPullParser()
    try {
        // With namespace processing off, names and attribute keys keep their prefixes.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        // A null encoding lets the parser work out the encoding from the document itself.
        parser.setInput(ByteArrayInputStream(this), null)
        class Open(val name: String, val attributes: MutableMap<String, String>) {
            val nodes = mutableListOf<ChildNode>()
            val text = StringBuilder()
            // Set by a text token, so flushText adds a Text node only when text arrived since the
            // last flush, and adjacent text and entity tokens merge into one node.
            var inText = false

            fun flushText() {
                if (inText) nodes.add(Text(text.toString()))
                text.clear()
                inText = false
            }
        }
        // A sentinel that collects the top-level nodes; its nodes become the Root.
        val root = Open("<root>", mutableMapOf())
        val stack = ArrayDeque(listOf(root))
        while (true) {
            val current = stack.last()
            // nextToken, unlike next, also reports comments, CDATA, entity references and
            // ignorable whitespace.
            when (parser.nextToken()) {
                XmlPullParser.START_TAG -> {
                    current.flushText()
                    val attributes = (0 until parser.attributeCount).associateTo(mutableMapOf()) {
                        parser.getAttributeName(it) to parser.getAttributeValue(it)
                    }
                    stack.addLast(Open(parser.name, attributes))
                }
                XmlPullParser.END_TAG -> {
                    current.flushText()
                    stack.removeLast()
                    // current is the popped element, because it was read before removeLast.
                    stack.last().nodes.add(Element(current.name, current.nodes, current.attributes))
                }
                XmlPullParser.TEXT, XmlPullParser.ENTITY_REF, XmlPullParser.IGNORABLE_WHITESPACE -> {
                    // Text outside the document element is dropped, since only the sentinel is
                    // open then.
                    if (stack.size > 1) {
                        current.text.append(parser.text)
                        current.inText = true
                    }
                }
                XmlPullParser.CDSECT -> {
                    current.flushText()
                    current.nodes.add(CDataSection(parser.text))
                }
                XmlPullParser.COMMENT -> {
                    current.flushText()
                    current.nodes.add(Comment(parser.text))
                }
                XmlPullParser.END_DOCUMENT -> {
                    // Elements still on the stack mean the document ended inside them.
                    if (stack.size > 1) throw XmlParsingException("Unexpected end of document")
                    return Root(root.nodes)
                }
                else -> {}
            }
        }
    } catch (e: XmlPullParserException) {
        throw XmlParsingException(e.message, e)
    }
}
