/*
 * Declares one suspending step that handles an `AskVsnr` action for a registration URL; the
 * caller's `NextActionMapper` sets which `Action` subtype it returns.
 */
package com.ibm.health.ehealthid.ui.vsnr

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.AskVsnr
import com.ibm.health.ehealthid.core.auth.NextActionMapper

import io.ktor.http.Url

interface VsnrFlow {
    suspend fun <A : Action> askVsnr(
        registrationUrl: Url,
        action: AskVsnr,
        nextActionMapper: NextActionMapper<A>
    ): A
}
