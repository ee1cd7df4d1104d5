package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.LoginAction
import com.ibm.health.ehealthid.core.authoption.LoginOption

import io.ktor.http.Url

/**
 * @param option Authentication login method option to be used for logging in
 *
 * @return The next action to be processed by the auth module.
 *
 */
internal suspend fun guestLoginSelectMethod(
    flow: DefaultLoginFlow,
    idpUrl: Url,
    option: LoginOption.NonFidoLoginOption,
    flowVariant: AuthVariant.Login
): LoginAction = flow.authRepo.selectLoginMethod(idpUrl, option, flowVariant.reIdent)
