/*
 * Suspending email operations against a given Url: starting a change, submitting an address or a
 * code, and requesting a new code. Except for the start call, each takes a NextActionMapper that
 * decides which Action subtype is returned, so different flows can reuse the same calls.
 */
package com.ibm.health.ehealthid.ui.email

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.ChangeEmailAction
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import io.ktor.http.Url

interface EHealthIdEmailRepository {

    suspend fun startChangeEmail(url: Url): ChangeEmailAction

    suspend fun <T : Action> submitEmail(
        url: Url,
        email: String,
        nextActionMapper: NextActionMapper<T>
    ): T

    suspend fun <T : Action> submitCode(
        url: Url,
        code: String,
        nextActionMapper: NextActionMapper<T>
    ): T

    suspend fun <T : Action> requestNewCode(
        url: Url,
        nextActionMapper: NextActionMapper<T>
    ): T
}
