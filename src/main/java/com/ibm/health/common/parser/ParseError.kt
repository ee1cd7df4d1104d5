/*
 * Carries the failing parser and input position; the message is built once, when first read.
 */
package com.ibm.health.common.parser

open class ParseError(
    open val primaryMessage: String,
    open val parser: BaseParser,
    val position: Int
) : RuntimeException() {
    override val message: String by lazy {
        "Parse error at position $position: $primaryMessage"
    }
}
