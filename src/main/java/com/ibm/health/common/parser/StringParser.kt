/*
 * Reads tokens from an in-memory string for the base parser: literal text, regular expressions,
 * single characters, quoted strings with escapes, and chains of binary operators. Most readers can
 * skip whitespace before and after their token; each call can choose this, and spacedByDefault
 * sets the default. Failures are thrown as StringParseError pointing at the current position, and
 * end() checks that all of the input was used.
 */
package com.ibm.health.common.parser

import com.ibm.health.common.utils.quoted

open class StringParser(val data: String) : BaseParser() {
    override val size = data.length

    override fun Error(message: String, position: Int): StringParseError {
        return StringParseError(message, this, position)
    }

    open val spacedByDefault = true

    /**
     * Compiled patterns are keyed by pattern text and option set, so a pattern that is built on
     * every call, such as the one in stringLiteral, is compiled only once per parser.
     */
    private val regexCache = mutableMapOf<Pair<String, Set<RegexOption>>, Regex>()

    fun cachedRegex(pattern: String, options: Set<RegexOption> = emptySet()): Regex =
        regexCache.getOrPut(pattern to options) { Regex(pattern, options) }

    /**
     * Shares cache entries with the set overload, because the key is the one-element set.
     */
    fun cachedRegex(pattern: String, option: RegexOption): Regex =
        regexCache.getOrPut(pattern to setOf(option)) { Regex(pattern, option) }

    open val identifierRegex = Regex("[a-zA-Z][a-zA-Z0-9]*")

    open val stringLiteralRegex = Regex("\"")

    open val spaceRegex = Regex("\\s+", RegexOption.MULTILINE)

    override fun end() {
        // The message includes all leftover text, from the current position to the end of the
        // input.
        if (position != size) throw Error("Couldn't parse the whole input. Remaining: ${data.substring(position)}")
    }

    open fun identifier(): String {
        return match(identifierRegex)
    }

    open fun stringLiteralMarker(): String {
        return match(stringLiteralRegex, false)
    }

    /**
     * The opening marker is read without skipping spaces, and the same text must close the
     * literal; between the two markers, runs that contain neither a backslash nor the marker
     * alternate with escapes. Only whitespace outside the quotes is skipped. For the input "a\"b",
     * quotes included, the result is a"b.
     */
    open fun stringLiteral(spaced: Boolean = spacedByDefault): String {
        return spaced(spaced) {
            val marker = stringLiteralMarker()
            val value = seq {
                either(
                    { regex("[^\\\\${Regex.escape(marker)}]+", spaced = false) },
                    ::escapedChar
                )
            }.joinToString("")
            match(marker, spaced = false)
            return@spaced value
        }
    }

    open fun escapedChar(): String {
        match("\\")
        // Exactly one character after the backslash is read; any escape other than n, r, t, quote,
        // apostrophe or backslash fails.
        return when (val c = consume()) {
            "n" -> "\n"
            "r" -> "\r"
            "t" -> "\t"
            "\"", "'", "\\" -> c
            else -> throw Error("Bad character in string: ${c.quoted}")
        }
    }

    operator fun String.unaryPlus() = match(this)
    operator fun Regex.unaryPlus() = match(this)

    fun space(): String? {
        // Returns null instead of failing when there is no whitespace at the current position.
        return optional { requireSpace() }
    }

    fun <T> spaced(spaced: Boolean = spacedByDefault, block: () -> T): T {
        if (spaced) space()
        val it = block()
        if (spaced) space()
        return it
    }

    fun requireSpace(): String {
        return match(spaceRegex, false)
    }

    fun <T> requireSpaced(block: () -> T): T {
        requireSpace()
        val it = block()
        requireSpace()
        return it
    }

    fun consume(count: Int = 1): String = tryAdvance {
        // The bound is checked first, so reading past the end raises a parse error instead of an
        // index exception.
        if (position + count > size) throw Error("Unexpected end of input. Expected $count characters left.")
        data.substring(position, position + count).also { advance(count) }
    }

    fun charIn(value: String, spaced: Boolean = spacedByDefault): String = tryAdvance {
        spaced(spaced) {
            // Reads one character and accepts it only if value contains it, so value is treated as
            // a set of single characters, not as a token.
            consume().also {
                if (value.contains(it)) return@spaced it
                else throw Error("Expected either of: $value")
            }
        }
    }

    fun matchIn(
        value: Collection<String>,
        ignoreCase: Boolean = false,
        spaced: Boolean = spacedByDefault
    ): String =
        either(value.map { { match(it, ignoreCase, spaced) } })

    fun match(
        value: String,
        ignoreCase: Boolean = false,
        spaced: Boolean = spacedByDefault
    ): String = tryAdvance {
        spaced(spaced) {
            // The length check keeps substring in range. On success the given value is returned,
            // so with ignoreCase the caller gets its own casing, not the casing in the input.
            if (position + value.length <= size && data.substring(
                    position,
                    position + value.length
                ).contentEquals(value, ignoreCase)
            ) {
                return@spaced value.also { advance(value.length) }
            } else throw Error("Expected: $value")
        }
    }

    fun match(value: Regex, spaced: Boolean = spacedByDefault): String {
        return destructured(value, spaced).match.value
    }

    fun regex(
        value: String,
        option: RegexOption,
        spaced: Boolean = spacedByDefault
    ): String = destructured(cachedRegex(value, option), spaced).match.value

    fun regex(
        value: String,
        options: Set<RegexOption> = emptySet(),
        spaced: Boolean = spacedByDefault
    ): String = destructured(cachedRegex(value, options), spaced).match.value

    fun destructured(
        value: String,
        options: Set<RegexOption> = emptySet(),
        spaced: Boolean = spacedByDefault
    ): MatchResult.Destructured =
        destructured(cachedRegex(value, options), spaced)

    fun destructured(value: Regex, spaced: Boolean = spacedByDefault): MatchResult.Destructured {
        return tryAdvance {
            spaced(spaced) {
                // matchAt anchors the pattern at the current position. An empty match counts as a
                // failure, so a successful call always advances.
                value.matchAt(data, position)?.takeIf { it.value.isNotEmpty() }?.also {
                    advance(it.value.length)
                }
                    ?.destructured
                    ?: throw Error("Invalid expression.")
            }
        }
    }

    fun <T : Any> binOp(
        precedence: Precedence<String>,
        element: () -> T,
        reduce: (T, String, T) -> T
    ): T {
        // The expression must start with an element. After that, each operator matched from the
        // precedence table must be followed by an element, and every pair is passed to BinOpStack.
        val stack = BinOpStack(precedence, element(), reduce)
        while (true) {
            // Arguments are evaluated in order, so the operator is matched before the next element
            // is read; when no operator matches, optional yields null and the loop ends.
            stack.add(optional { matchIn(precedence.precedence.keys) } ?: break, element())
        }
        return stack.get()
    }

}
