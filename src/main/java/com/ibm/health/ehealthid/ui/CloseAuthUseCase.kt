/*
 * Defines wrappers that run a suspending block while a close action can fire, either exiting
 * directly or through a restart-aware handler.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.ehealthid.core.RestartFlowException

interface CloseAuthUseCase {
    suspend fun <R> runWithCloseAction(block: suspend () -> R): R
    /**
     * By default a confirmed close throws ExitScreenFlowException when closable and
     * RestartFlowException otherwise; passing null makes confirming do nothing.
     */
    suspend fun <R> runWithRestartAction(
        isUserRegistration: Boolean,
        isClosable: Boolean,
        onClose: (() -> Unit)? = {
            if (isClosable) throw ExitScreenFlowException() else throw RestartFlowException()
        },
        block: suspend () -> R
    ): R
}
