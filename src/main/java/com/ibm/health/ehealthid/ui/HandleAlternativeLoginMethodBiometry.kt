package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.LoginAction

import io.ktor.http.Url

/**
 * Entry point for login when a biometry authentication method was selected.
 *
 * @param loginUrl App specific login URL
 * @param userId User identifier
 * @param flowVariant How this authentication flow was started
 *
 * @return The next action to be processed by the auth module.
 */
internal suspend fun handleAlternativeLoginMethodBiometry(
    flow: DefaultLoginFlow,
    loginUrl: Url,
    userId: String,
    flowVariant: AuthVariant.Login
) = flow.fidoOperations.biometryAuthentication(
    loginUrl.toString(),
    userId,
    flow.savedState.clientName.orEmpty(),
    flowVariant as EHealthIdAuthFlowVariant<LoginAction>
)
