/*
 * Provides backtracking parser combinators over an input of size units, read through a cursor in
 * position. Each combinator runs its attempts through tryAdvance. When a ParseError escapes,
 * tryAdvance puts position back and records how far the failed attempt got in farthestPosition.
 * either uses that reach to decide which error to report. Subclasses supply size and the code that
 * matches actual input.
 */
package com.ibm.health.common.parser

import kotlin.math.max

abstract class BaseParser {

    abstract val size: Int

    var position = 0
        protected set
    /**
     * Highest position a failed attempt reached; either resets it for each choice, so each
     * choice's reach is compared on its own.
     */
    var farthestPosition = 0
        protected set

    open fun Error(message: String, position: Int = this.position) = ParseError(
        message,
        this,
        position
    )

    /** Checks that the whole input was consumed and returns null, which ends a [parseUntil] loop. */
    fun <T> end(value: T): T? {
        end()
        return null
    }

    open fun end() {
        if (position != size) throw Error("Couldn't parse the whole input. Stopped at position: $position")
    }

    fun advance(count: Int) {
        require(count >= 0)
        position += count
    }

    fun <T> tryAdvance(block: () -> T): T {
        val initialPosition = position
        try {
            return block()
        } catch (e: ParseError) {
            // The failure point is recorded before rewinding, so either can compare how far this
            // attempt got.
            farthestPosition = max(farthestPosition, position)
            position = initialPosition
            throw e
        }
    }

    /**
     * Returns the result of the first choice that succeeds. If all fail, it throws an error from a
     * choice that reached farthest, and on a tie the earliest such choice wins.
     */
    fun <T> either(vararg choice: () -> T): T {
        require(choice.isNotEmpty()) { "You have to provide a choice" }
        // Only the errors of the choices that got farthest into the input are kept.
        val errors = mutableListOf<ParseError>()
        var actualPosition = -1
        for (option: () -> T in choice) {
            val startingFarthestPosition = farthestPosition
            try {
                return tryAdvance(option)
            } catch (e: ParseError) {
                if (actualPosition < farthestPosition) {
                    actualPosition = farthestPosition
                    errors.clear()
                    errors.add(e)
                } else if (actualPosition == farthestPosition) {
                    errors.add(e)
                }
                // Restoring the baseline makes the next choice's reach measured from the same
                // starting value.
                farthestPosition = startingFarthestPosition
            }
        }
        throw errors.first()
    }

    fun <T> either(choice: Collection<() -> T>): T {
        return either(*choice.toTypedArray())
    }

    fun <T, R> mapEither(value: T, vararg choice: (value: T) -> R): R {
        return either(*choice.map { option -> { option(value) } }.toTypedArray())
    }

    /** Repeatedly applies the choices until one of them returns null. */
    fun <T : Any> parseUntil(initial: T, vararg choice: (value: T) -> T?): T {
        // Example: start at 0 with a choice that matches one element and returns n + 1, plus a
        // stop choice; each match adds one, and when matching fails, stop yields null and the
        // count is returned.
        var current = initial
        while (true) {
            val parsed = mapEither(current, *choice)
            if (parsed != null) {
                current = parsed
            } else {
                return current
            }
        }
    }

    /**
     * Setting isOptional to false inside an optional block makes a later failure propagate instead
     * of turning into null.
     */
    class OptionalScope(var isOptional: Boolean = true)

    fun <T : Any> optional(block: OptionalScope.() -> T?): T? {
        val scope = OptionalScope()
        return try {
            tryAdvance { block(scope) }
        } catch (e: ParseError) {
            if (scope.isOptional) null else throw e
        }
    }

    /** Returns null, which ends a [parseUntil] loop. */
    fun <T> stop(value: T): T? = null

    /**
     * Succeeds only when block fails, and then consumes nothing; a successful block leads to an
     * Unexpected element error.
     */
    fun <T> not(block: () -> T) {
        try {
            tryAdvance { block() }
        } catch (e: ParseError) {
            return
        }
        throw Error("Unexpected element")
    }

    /**
     * Collects up to max results of block, with separator run before every element after the
     * first; the outer tryAdvance rewinds the whole sequence when fewer than min match.
     */
    fun <T> seq(
        min: Int = 0,
        max: Int? = null,
        separator: (() -> Unit)? = null,
        optionalTrailingSeparator: Boolean = false,
        block: () -> T
    ): List<T> = tryAdvance {
        val result = mutableListOf<T>()
        var lastPosition = position
        while (result.size < (max ?: Int.MAX_VALUE)) {
            try {
                // A failing separator or element rewinds to just after the last good element.
                tryAdvance {
                    if (result.size > 0) {
                        separator?.invoke()
                    }
                    result.add(block())
                }
            } catch (e: ParseError) {
                if (optionalTrailingSeparator) {
                    optional {
                        separator?.invoke()
                    }
                }
                break
            }
            // Stops when an iteration consumed nothing, which keeps a zero-width block from
            // looping until max.
            if (position == lastPosition) {
                break
            } else {
                lastPosition = position
            }
        }
        // Example: min = 2 with one match throws here, and the outer tryAdvance rewinds to where
        // seq began.
        if (result.size < min) throw Error("Needed $min matches, but got only ${result.size}")
        result
    }
}
