package com.ibm.health.common.parser

/** Runs [block] on this parser and checks that it consumed the whole input. */
fun <P : BaseParser, T> P.parseEntire(block: P.() -> T): T = block().also { end() }
