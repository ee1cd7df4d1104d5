/*
 * Chooses the first authentication step from the flow variant and requests it from authRepo at
 * idpUrl. Login selects the EID login option, and both registration variants select EID as the
 * identificator.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ehealthid.core.authoption.LoginOption

import io.ktor.http.Url

private suspend fun EHealthIdIdentificationFlow.selectInitialAction(
    variant: EHealthIdAuthFlowVariant<Action>,
    idpUrl: Url
): Action {
    // The when has no else branch, so it compiles only if these three cases cover every possible
    // variant.
    return when (variant) {
        is AuthVariant.Login -> {
            authRepo.selectLoginMethod(idpUrl, LoginOption.NonFidoLoginOption.EID, true)
        }
        is AuthVariant.RegistrationVariant.DeviceRegistration,
        is AuthVariant.RegistrationVariant.UserRegistration -> {
            // Only this branch passes variant.mapper, while both branches pass true as the final
            // argument.
            authRepo.selectIdentificator(
                idpUrl,
                EHealthIdIdentificationMethod.EID,
                variant.mapper,
                true
            )
        }
    }
}
