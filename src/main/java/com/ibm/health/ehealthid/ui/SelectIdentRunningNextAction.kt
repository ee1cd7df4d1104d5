/*
 * Selects an already running ident through authRepo, mapped by the flow variant's mapper.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.Action
import io.ktor.http.Url

/**
 * Only IdentType.Running is accepted; any other type fails the cast.
 */
internal suspend fun <T : Action> EHealthIdIdentificationFlow.selectIdentRunningNextAction(
    idpUrl: Url,
    identType: IdentType,
    flowVariant: EHealthIdAuthFlowVariant<T>
) = authRepo.selectRunningIdent(
    idpUrl,
    (identType as IdentType.Running).ident,
    flowVariant.mapper
)
