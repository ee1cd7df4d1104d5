/*
 * Passes every argument, in the same order, to selectIdent on this flow and returns its result,
 * adding no logic of its own.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.ehealthid.core.Action
import io.ktor.http.Url

internal suspend fun EHealthIdIdentificationFlow.selectionNextAction(
    identType: IdentType,
    idpUrl: Url,
    flowVariant: EHealthIdAuthFlowVariant<Action>,
    methodNav: BackNav,
    isRecurring: Boolean
) = selectIdent(
    identType,
    idpUrl,
    flowVariant,
    methodNav,
    isRecurring
)
