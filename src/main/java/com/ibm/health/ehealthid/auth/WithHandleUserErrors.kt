package com.ibm.health.ehealthid.auth

/**
 * Runs [block] within the user locked handling of [FidoAuthRepository].
 */
internal suspend fun <T> withHandleUserErrors(block: suspend () -> T): T {
    // Errors thrown by block propagate out through withUserLockedHandling.
    return FidoAuthRepository.withUserLockedHandling {
        runUserErrorBlock(block)
    }
}
