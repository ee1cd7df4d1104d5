package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.LoginAction

import io.ktor.http.Url

/**
 * @param nextAction Action state returned from server to get handled here or in caller.
 *
 * @return The remaining action which can't be handled here.
 */
internal suspend fun guestLoginHandleAction(
    flow: DefaultLoginFlow,
    nextAction: LoginAction,
    idpUrl: Url,
    flowVariant: AuthVariant.Login
): LoginAction = flow.handleWithNestedActionCheck(nextAction, idpUrl, flowVariant)
