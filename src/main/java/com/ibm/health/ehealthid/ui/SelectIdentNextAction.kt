/*
 * Selects a new ident's identification method through authRepo, passing the variant's mapper and
 * reIdent flag.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.Action
import io.ktor.http.Url

/**
 * identType must be IdentType.NewIdent, or the cast throws.
 */
internal suspend fun <T : Action> EHealthIdIdentificationFlow.selectIdentNextAction(
    idpUrl: Url,
    identType: IdentType,
    flowVariant: EHealthIdAuthFlowVariant<T>
) = authRepo.selectIdentificator(
    idpUrl,
    (identType as IdentType.NewIdent).identificator.identificationMethod,
    flowVariant.mapper,
    flowVariant.reIdent
)
