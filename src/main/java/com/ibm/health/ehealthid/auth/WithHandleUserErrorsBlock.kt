/*
 * Runs block and returns its result as the inner step of withHandleUserErrors.
 */
package com.ibm.health.ehealthid.auth

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
internal suspend fun <T> runUserErrorBlock(block: suspend () -> T): T {
    // Because this promises the compiler that block runs exactly once, lambdas passed here may
    // assign captured vals.
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }
    return block()
}
