/*
 * Abstracts the server calls that cancel or reload an async identification; both post to a given
 * Url and hand the response to a NextActionMapper to get the next Action.
 */
package com.ibm.health.ehealthid.ui.asyncidentification

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import io.ktor.http.Url

interface AsyncIdentificationRepository {

    suspend fun <T: Action> cancelAsyncIdent(
        url: Url,
        nextActionMapper: NextActionMapper<T>
    ): T

    suspend fun <T: Action> reloadIdentificationState(
        url: Url,
        identificationMethod: EHealthIdIdentificationMethod.AsyncIdentificationMethod,
        nextActionMapper: NextActionMapper<T>
    ): T
}
