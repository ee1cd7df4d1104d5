/*
 * Turns a parse failure into a message with line and column, the offending line, and a caret under
 * the failing position, all worked out lazily from the parser's text.
 */
package com.ibm.health.common.parser

open class StringParseError(
    rawMessage: String,
    override val parser: StringParser,
    position: Int
) :
    ParseError(rawMessage, parser, position) {
    override val message by lazy {
        // For data "ab\ncd" at position 4, lineStart is 3, the line is "cd", the line number is 2
        // and the column is 2; at position 0, lastIndexOf returns -1, so lineStart is 0.
        val lineStart = parser.data.lastIndexOf('\n', position - 1) + 1
        val truncatedEnd =
            parser.data.indexOf('\n', position).let { if (it < 0) parser.data.length else it }
        val line = parser.data.substring(lineStart, truncatedEnd)
        val lineNumber = parser.data.substring(0, lineStart).count { it == '\n' }
        val column = position - lineStart + 1
        "Parse error at line ${lineNumber + 1}, column $column:\n${line}\n" +
            "${"^".padStart(column)}\n" +
            "$rawMessage\n"
    }
}
