/*
 * Small inline control-flow helpers. succeeds runs a block, hands any non-fatal error to onError
 * and returns whether the block finished, while fails returns the opposite. The other helpers run
 * a block only when a flag or null check holds, returning null or the value unchanged otherwise.
 */
package com.ibm.health.common.utils

import com.ensody.reactivestate.isFatal

/**
 * Executes [block] and passes any non-fatal error to [onError]. Fatal errors are rethrown.
 */
public inline fun succeeds(
    onError: (Throwable) -> Unit = {},
    block: () -> Unit,
): Boolean = try {
    Result.success(block())
} catch (e: Throwable) {
    // Fatal errors skip onError and escape succeeds instead of becoming a failed Result.
    if (e.isFatal()) {
        throw e
    }
    Result.failure(e)
}
    .onFailure(onError).isSuccess

public inline fun <T> T.runIf(
    value: Boolean,
    block: (T) -> T,
): T = if (value) {
    block(this)
} else {
    this
}

public inline fun <T> Boolean.ifTrueExt(
    block: () -> T,
): T? = if (this) {
    block()
} else {
    null
}

public inline fun <T> Boolean.ifFalseExt(
    block: () -> T,
): T? = if (!this) {
    block()
} else {
    null
}

public inline fun <T> T.ifNullExt(
    block: () -> Unit,
): T = apply {
    if (this == null) {
        block()
    }
}

public inline fun <reified T : Any> Any?.takeIfIsInstance(): T? = this as? T

public inline fun fails(
    block: () -> Unit,
): Boolean = !succeeds(block = block)

public inline fun <T> ifTrue(
    value: Boolean,
    block: () -> T,
): T? = if (value) {
    block()
} else {
    null
}

public inline fun <T> ifFalse(
    value: Boolean,
    block: () -> T,
): T? = if (!value) {
    block()
} else {
    null
}

public inline fun <T> ifNull(
    value: T?,
    block: () -> Unit,
): T? = value.apply {
    if (value == null) {
        block()
    }
}
