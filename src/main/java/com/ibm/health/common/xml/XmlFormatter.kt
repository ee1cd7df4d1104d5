/*
 * Turns a container node tree back into XML text by recursion: format writes a tag with escaped
 * attributes, and formatChildren walks its children. The elementsOnly flag switches between exact
 * output of all node kinds and an indented, one-element-per-line view that drops text, comments
 * and CDATA.
 */
package com.ibm.health.common.xml

import com.ibm.health.common.utils.addIndent

/** Prints a nicely formatted XML structure. */
public fun ContainerNode.formatAllNodeTypes(): String = formatRoot()

/** Prints a nicely formatted XML structure, which only contains [Element]s. */
public fun ContainerNode.formatElementsOnly(): String = formatRoot(true)

/**
 * A Root is not printed itself; starting its children at -1 puts its top-level elements at indent
 * level 0.
 */
private fun ContainerNode.formatRoot(
    elementsOnly: Boolean = false,
): String =
    if (this is Root) formatChildren(-1, elementsOnly) else format(0, elementsOnly)

private fun ContainerNode.format(
    indent: Int,
    elementsOnly: Boolean,
): String =
    buildString {
        append(("<$name").addIndentIf(elementsOnly, indent))
        attributes.forEach { (key, value) ->
            append(" $key=\"${value.escapeXml()}\"")
        }
        // Childless containers become self-closing, e.g. <a x="1"/>.
        if (nodes.isEmpty()) {
            append("/>")
            if (elementsOnly) {
                appendLine()
            }
        } else {
            append(">")
            if (elementsOnly) {
                appendLine()
            }
            append(formatChildren(indent, elementsOnly))
            append("</$name>".addIndentIf(elementsOnly, indent))
            if (elementsOnly) {
                appendLine()
            }
        }
    }

private fun ContainerNode.formatChildren(
    indent: Int,
    elementsOnly: Boolean,
): String =
    buildString {
        // Comment and CDATA content is written verbatim, unlike text, which is escaped.
        nodes.forEach {
            when (it) {
                is Element -> append(it.format(indent + 1, elementsOnly))
                is Text -> if (!elementsOnly) append(it.value.escapeXml())
                is Comment -> if (!elementsOnly) append("<!--${it.value}-->")
                is CDataSection -> if (!elementsOnly) append("<![CDATA[${it.value}]]>")
            }
        }
    }

private fun String.addIndentIf(check: Boolean, level: Int): String =
    if (check) addIndent(level) else this
