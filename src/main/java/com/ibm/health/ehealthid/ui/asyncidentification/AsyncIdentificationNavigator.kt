/*
 * Lists the navigation steps of the async identification flow; each method returns a ResultNav
 * typed by what that step reports back, such as PendingResult, Abortable, Retryable,
 * IdentificationFailedResult, or Unit where no choice is returned.
 */
package com.ibm.health.ehealthid.ui.asyncidentification

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Retryable
import com.ibm.health.common.ui.navigation.ResultNav

interface AsyncIdentificationNavigator {
    fun identificationPending(
        data: PendingData,
    ): ResultNav<PendingResult>

    fun cancelIdentificationDialog(): ResultNav<Abortable>

    fun cantStartProcess(): ResultNav<Unit>

    fun identificationExpired(): ResultNav<Unit>

    fun identificationStarted(): ResultNav<Unit>

    fun identificationAlreadyDone(): ResultNav<Unit>

    fun identificationFailed(): ResultNav<IdentificationFailedResult>

    fun cantStartIdentification(): ResultNav<Retryable>
}
