/*
 * Asks for an insurance number: the input screen checks it against the pattern from the AskVsnr
 * action, then the trimmed value is submitted to the auth repository behind a loading screen. The
 * result of the next action mapper is returned. A backend rejection puts the same error on the
 * input state.
 */
package com.ibm.health.ehealthid.ui.vsnr

import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.SideAction
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.AskVsnr
import com.ibm.health.ehealthid.core.EHealthIdVsnrInvalidException
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import io.ktor.http.Url
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_enter_insurance_number_input_wrong_format_error

open class DefaultVsnrFlow(
    private val authRepo: EHealthIdAuthRepository,
    private val loadingNavigator: LoadingNavigator,
    private val navigator: VsnrNavigator,
    private val closeAction: SideAction<Unit>
) : VsnrFlow {

    /**
     * Closing the flow is given a handler that throws BackNavigationException.
     */
    override suspend fun <T : Action> askVsnr(
        registrationUrl: Url,
        action: AskVsnr,
        nextActionMapper: NextActionMapper<out T>
    ): T = closeAction.withSideAction({ throw BackNavigationException() }) {
        // Returns the error id only when the whole trimmed input fails the pattern, otherwise
        // null. With pattern [A-Z][0-9]{9}, " A123456789 " passes and "A12345" fails.
        val state = InputState { vsnrNumberFormatted ->
            invalidInsuranceNumberErrorId.takeIf {
                !Regex(action.insuranceNumberPattern)
                    .matches(vsnrNumberFormatted.trim())
            }
        }

        navigator.vsnrInput(state)
            .show { vsnrNumberFormatted ->
                try {
                    loadingNavigator.loading().showWhile {
                        // Trimmed again because the screen hands back the raw input, which the
                        // validator checked only in trimmed form.
                        authRepo.submitVsnr(
                            registrationUrl,
                            vsnrNumberFormatted.trim(),
                            nextActionMapper
                        )
                    }
                } catch (e: EHealthIdVsnrInvalidException) {
                    // Rejected by the backend: show the error on the input screen and stay there
                    state.overrideInputError.value = invalidInsuranceNumberErrorId
                    throw BackNavigationException()
                }
            }
    }

    private companion object {
        /**
         * Used by both the local format check and the backend rejection, so both show one message.
         */
        internal val invalidInsuranceNumberErrorId =
            EHealthIdStringId.card_eid_enter_insurance_number_input_wrong_format_error
    }
}
