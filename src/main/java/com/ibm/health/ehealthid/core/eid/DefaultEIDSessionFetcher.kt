/*
 * Obtains an eID session action by asking the server to start eID identification and then handling
 * whichever follow-up prompt it returns. Each step replaces the shared response, so the steps run
 * in a fixed order: insurance number, then VSNR, then email setup. Only an EIdAction is returned.
 */
package com.ibm.health.ehealthid.core.eid

import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.AskInsuranceNumber
import com.ibm.health.ehealthid.core.AskVsnr
import com.ibm.health.ehealthid.core.ConfigureEmail
import com.ibm.health.ehealthid.core.EIdAction
import com.ibm.health.ehealthid.core.EmailAction
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ehealthid.ui.EHealthIdAuthFlowVariant
import com.ibm.health.ehealthid.ui.email.EmailFlow
import com.ibm.health.ehealthid.ui.insurancenumber.InsuranceNumberFlow
import com.ibm.health.ehealthid.ui.vsnr.VsnrFlow
import io.ktor.http.Url

internal class DefaultEIDSessionFetcher(
    private val authRepo: EHealthIdAuthRepository,
    private val insuranceNumberFlow: InsuranceNumberFlow,
    private val vsnrFlow: VsnrFlow,
    private val emailFlow: EmailFlow,
    private val loadingNavigator: LoadingNavigator
): EIDSessionFetcher {
    override suspend fun getSessionId(
        url: Url,
        flowVariant: EHealthIdAuthFlowVariant<*>,
        askKvnr: Boolean
    ): EIdAction {
        val mapper = flowVariant.mapper

        var response: Action = loadingNavigator.loading().showWhile {
            authRepo.selectIdentificator(url, EHealthIdIdentificationMethod.EID, mapper, flowVariant.reIdent)
        }

        // In some flow variants the insurance number is already known; it is
        // only submitted directly when askKvnr is false and it isn't blank
        if (response is AskInsuranceNumber) {
            // With askKvnr false and a server value of "   ", takeIfNotBlank yields null, so the
            // user is asked instead of submitting blanks.
            val insuranceNumber = response.insuranceNumber
                .takeIf { !askKvnr }
                .takeIf { it != null }
                ?.takeIfNotBlank()
            response = if (insuranceNumber == null) {
                // The server-supplied number is still passed here, even when askKvnr forced the
                // prompt.
                insuranceNumberFlow.askInsuranceNumber(url, response.insuranceNumber, mapper)
            } else {
                loadingNavigator.loading().showWhile {
                    authRepo.submitInsuranceNumber(url,insuranceNumber, mapper)
                }
            }
        }
        if (response is AskVsnr) {
             // Checked after the insurance step, so an AskVsnr produced by that submission is also
             // handled here.
             response = vsnrFlow.askVsnr(url, response, mapper)
        }
        if (response is ConfigureEmail) {
            // The cast gives the value the EmailAction type that handleEmailAction takes.
            response = emailFlow.handleEmailAction(url, response as EmailAction, mapper)
        }

        // Any other action left after the prompts ends the flow with an IllegalStateException from
        // error.
        if (response is EIdAction) {
            return response
        } else error("Response didn't contain EIdAction")
    }
}
