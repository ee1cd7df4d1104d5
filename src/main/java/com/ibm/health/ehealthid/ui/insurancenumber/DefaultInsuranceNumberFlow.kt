/*
 * Gets the next registration action from an insurance number, first trying the number from
 * kvnrProvider behind a loading screen and only showing the input screen if that yields nothing.
 * Manual retries run through one MutableStateFlow error flag: each submission resets it, and the
 * catch block sets it before throwing BackNavigationException.
 */
package com.ibm.health.ehealthid.ui.insurancenumber

import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.SideAction
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.common.utils.KvnrProvider
import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.EHealthIdKvnrInvalidException
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import io.ktor.http.Url
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The default [InsuranceNumberFlow] implementation.
 */
public open class DefaultInsuranceNumberFlow internal constructor(
    private val authRepo: EHealthIdAuthRepository,
    private val kvnrProvider: KvnrProvider?,
    private val loadingNavigator: LoadingNavigator,
    private val navigator: InsuranceNumberNavigator,
    private val closeAction: SideAction<Unit>,
) : InsuranceNumberFlow {

    override suspend fun <T : Action> askInsuranceNumber(
        registrationUrl: Url,
        currentInsuranceNumber: String?,
        nextActionMapper: NextActionMapper<T>,
    ): T = loadingNavigator.loading().showWhile {
        // A null provider, a null result or a blank string makes this block null, which sends
        // control to the manual input below.
        kvnrProvider?.getKvnr()?.takeIfNotBlank()?.let {
            authRepo.submitInsuranceNumber(registrationUrl, it, nextActionMapper)
        }
    } ?: run {
        // A new flow per call means the error flag starts false; the screen receives this same
        // instance, so writes here reach it.
        val insuranceNumberInvalidError = MutableStateFlow(false)
        navigator.kvnrInput(
            initialValue = currentInsuranceNumber.takeIfNotBlank(),
            insuranceNumberInvalidError = insuranceNumberInvalidError,
        ).show { insuranceNumber ->
            insuranceNumberInvalidError.value = false // reset on each try
            try {
                loadingNavigator.loading().showWhile {
                    authRepo.submitInsuranceNumber(registrationUrl, insuranceNumber, nextActionMapper)
                }
            } catch (e: EHealthIdKvnrInvalidException) {
                // user entered a wrong number, so just let him retry with notifying him with an error message
                insuranceNumberInvalidError.value = true
                // The flag is set before throwing so the error is already showing when the user
                // returns to the input.
                throw BackNavigationException()
            }
        }
    }
}
