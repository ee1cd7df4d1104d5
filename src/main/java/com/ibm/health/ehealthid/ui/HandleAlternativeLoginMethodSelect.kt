package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.authoption.LoginOption

import io.ktor.http.Url

/**
 * @param method Method to authenticate with.
 *
 * @return The next action to be processed by the auth module.
 */
internal suspend fun handleAlternativeLoginMethodSelect(
    flow: DefaultLoginFlow,
    loginUrl: Url,
    method: LoginOption,
    flowVariant: AuthVariant.Login
) = flow.authRepo.selectLoginMethod(
    loginUrl,
    method,
    flowVariant.reIdent
)
