/*
 * Opens the login screens and returns each screen's result through a ResultNav. Several screens
 * take StateFlows, so failed PIN attempts, permission for alternative login or the available
 * methods can change while the screen is shown.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ehealthid.core.authoption.LoginOption
import kotlinx.coroutines.flow.StateFlow

interface LoginNavigator {
    fun login(
        fidoPinErrorRestorable: StateFlow<EHealthIdFailedPinAttempt?>,
        isClosable: Boolean,
        canUseAlternativeLogin: StateFlow<Boolean>,
        clientName: String?,
    ): ResultNav<LoginResult>

    fun chooseLoginMethod(methods: StateFlow<List<LoginOption>>): ResultNav<LoginOption>

    /**
     * Limited to non-FIDO options, unlike chooseLoginMethod.
     */
    fun selectGuestLoginMethod(
        methods: StateFlow<List<LoginOption.NonFidoLoginOption>>,
    ): ResultNav<LoginOption.NonFidoLoginOption>

    fun pinBlocked(canUseAlternativeLogin: StateFlow<Boolean>): ResultNav<PinBlockedResult>

    fun deviceExpired(isClosable: Boolean, canUseAlternativeLogin: StateFlow<Boolean>): ResultNav<DeviceExpiredResult>

    fun loginLoading(): ResultNav<Unit>

    fun loginOptionNotAllowed(): ResultNav<Unit>
}
