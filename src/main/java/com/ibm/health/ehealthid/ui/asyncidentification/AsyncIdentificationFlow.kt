/*
 * Declares the contract for running an asynchronous identification: each call takes a target Url
 * and a NextActionMapper and returns whatever Action that mapper builds.
 */
package com.ibm.health.ehealthid.ui.asyncidentification

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.auth.AsyncIdentificationPayload
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator
import io.ktor.http.Url

interface AsyncIdentificationFlow {
    /**
     * Identifies with an async method and its payload, returning the mapper's Action of type T.
     */
    suspend fun <T: Action> identify(
        url: Url,
        identificator: EHealthIdIdentificationMethod.AsyncIdentificationMethod,
        payload: AsyncIdentificationPayload,
        nextActionMapper: NextActionMapper<T>
    ): T

    suspend fun <T: Action> selectAuthMethod(
        url: Url,
        identificator: EHealthIdIdentificator.AsyncIdentificator,
        nextActionMapper: NextActionMapper<T>
    ): T
}
