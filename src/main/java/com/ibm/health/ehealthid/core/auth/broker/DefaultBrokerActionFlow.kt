/*
 * Turns the outcome of a broker step into the redirect URL string that the caller should follow. A
 * RedirectAction is checked for OAuth errors first. It then updates the stored registration data,
 * clears the stored email and may show a success screen before the URL is returned. An
 * AskScopeConsent is resolved through the consent flow, and the result is fed back into the same
 * handler.
 */
package com.ibm.health.ehealthid.core.auth.broker

import com.ibm.health.common.crypto.uuid.UUID
import com.ibm.health.common.oidc.checkOAuthErrors
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.ehealthid.core.AskScopeConsent
import com.ibm.health.ehealthid.core.BrokerAction
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.RedirectAction
import com.ibm.health.ehealthid.core.RegistrationState
import com.ibm.health.ehealthid.core.userId
import com.ibm.health.ehealthid.ui.AskScopeConsentFlow
import com.ibm.health.ehealthid.ui.AuthVariant
import com.ibm.health.ehealthid.ui.EHealthIdFlowSavedState
import com.ibm.health.ehealthid.ui.UserRegistrationNavigator
import com.ibm.health.ehealthid.ui.stepup.StepUpNavigator
import com.ibm.health.ehealthidpar.core.EHealthIdParEmailRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

open class DefaultBrokerActionFlow(
  private val savedState: EHealthIdFlowSavedState,
  private val emailRepo: EHealthIdParEmailRepository,
  private val stepUpNavigator: StepUpNavigator,
  private val userRegistrationNavigator: UserRegistrationNavigator,
  private val askScopeConsentFlow: AskScopeConsentFlow,
  private val storageRepo: EHealthIdStorageRepository,
) : BrokerActionFlow {
  override suspend fun handleBrokerResult(action: BrokerAction, flowVariant: AuthVariant): String =
    when (action) {
      is RedirectAction -> {
        // Check for errors and throw an exception if any are found.
        action.redirectUrl.checkOAuthErrors("Action $action")
        // A device registration counts as fresh only when no reset reason is set, so resets keep
        // their existing registration id.
        val isDeviceRegistration = flowVariant is AuthVariant.RegistrationVariant.DeviceRegistration &&
          flowVariant.resetReason == null
        val isUserRegistration = flowVariant is AuthVariant.RegistrationVariant.UserRegistration
        if (isDeviceRegistration || isUserRegistration) {
          // A fresh registration gets a new registration id.
          storageRepo.registrationId.value = UUID.Random().toString()
        }
        // If a user id is stored, the state becomes Registered with that id; otherwise the
        // registration state is left unchanged.
        val persistUserId = storageRepo.userId
        persistUserId?.let {
          storageRepo.registrationState.value = RegistrationState.Registered(persistUserId)
        }

        emailRepo.email.value = null
        // The success screens get a result flow that emits success only after 1500 * 20 = 30,000
        // ms.
        val delaySuccess: Flow<Result<Unit>> =
          flow {
            delay(1500 * 20)
            emit(Result.success(Unit))
          }
        // Every branch returns the same redirect URL; the branches differ only in which success
        // screen, if any, is shown.
        if (isUserRegistration) {
          userRegistrationNavigator.registrationSuccess().show(injectedResults = delaySuccess)
          action.redirectUrl.toString()
        } else if (flowVariant is AuthVariant.Login && savedState.didStepUp) {
          stepUpNavigator.stepUpSuccess().show(injectedResults = delaySuccess)
          action.redirectUrl.toString()
        } else {
          action.redirectUrl.toString()
        }
      }
      is AskScopeConsent -> {
        val scopeAction = askScopeConsentFlow.handleAskScopeConsent(action)
        // The recursion ends once the consent flow yields a RedirectAction.
        handleBrokerResult(scopeAction, flowVariant)
      }
    }
}
