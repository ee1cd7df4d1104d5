package com.ibm.health.ehealthid.core.email

import com.ibm.health.common.ui.navigation.InputState

/**
 * Creates a handler which wraps all thrown expected and unexpected exceptions
 * to either display an appropriate message or navigate to another screen
 */
interface EmailExceptionHandler {

    /**
     * Wraps all repository calls in this block with required exception handling
     * @param email the input state of the observed email change sequence
     * @param block the logic to wrap
     */
    suspend fun <R> withEmailExceptionHandling(email: InputState, block: suspend () -> R): R
}
