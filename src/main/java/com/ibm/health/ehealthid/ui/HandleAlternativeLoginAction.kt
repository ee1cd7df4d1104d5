package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.ehealthid.core.LoginAction
import com.ibm.health.ehealthid.core.authoption.LoginOption

import io.ktor.http.Url

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * @param option Authentication login method option to be used for logging in
 *
 * @return The next action to be processed by the auth module.
 *
 */
internal suspend fun handleAlternativeLoginAction(
    flow: DefaultLoginFlow,
    userId: String,
    loginUrl: Url,
    methods: MutableStateFlow<List<LoginOption>>,
    backNav: BackNav,
    flowVariant: AuthVariant.Login,
    nav: BackNav,
    option: LoginOption
): LoginAction = flow.handleAlternativeLoginMethod(
    userId,
    loginUrl,
    option,
    methods,
    backNav,
    flowVariant
)
