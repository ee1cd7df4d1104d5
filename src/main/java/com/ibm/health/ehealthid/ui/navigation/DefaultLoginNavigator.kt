/*
 * Builds each destination of the login flow: the main login screen, a loading screen, an
 * assurance-level info dialog, PIN-blocked and device-expired screens, and two lists for choosing
 * a login method. Live inputs arrive as StateFlows and are wrapped with toScreenFlowRestorable
 * before they reach a screen. Screen-specific results are turned into this navigator's result
 * types by dedicated mappers. Only the assurance-level dialog goes through the injected
 * DialogNavigator, and the other methods construct their destinations directly. chooseLoginMethod
 * accepts any LoginOption, while selectGuestLoginMethod narrows both the list and the returned
 * choice to NonFidoLoginOption.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.utils.unitMapper
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ehealthid.core.authoption.LoginOption
import com.ibm.health.ehealthid.ui.DeviceExpiredResult
import com.ibm.health.ehealthid.ui.EHealthIdLoginPinBlockedNav
import com.ibm.health.ehealthid.ui.LoginNavigator
import com.ibm.health.ehealthid.ui.LoginResult
import com.ibm.health.ehealthid.ui.WithAlternativeLoginSectionResultToDeviceExpiredResultMapper
import com.ibm.health.ehealthid.ui.WithAlternativeLoginSectionResultToPinBlockedResultMapper
import com.ibm.health.ehealthid.ui.LoginScreenResultToLoginResultMapper
import com.ibm.health.ehealthid.ui.toAuthOptions
import com.ibm.health.ehealthid.ui.toAuthOptionsFromNonFidoStateFlow
import com.ibm.health.ehealthid.ui.PinBlockedResult
import com.ibm.health.ehealthid.ui.fidologin.LoginLoadingScreenNav
import com.ibm.health.ehealthid.ui.fidologin.LoginScreenNav
import com.ibm.health.ehealthid.ui.renewaccess.DeviceExpiredNav
import com.ibm.health.ehealthid.ui.selectauth.SelectAuthMethodNav
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.compose.component.text.LinkStringId
import com.ibm.health.ui.dialog.MessageDialog

import kotlinx.coroutines.flow.StateFlow

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_login_options_login_with_alternative
import uistrings.com.ibm.health.ehealthid.s_idp_login_options_login_with_alternative_text
import uistrings.com.ibm.health.ehealthid.s_idp_common_login
import uistrings.com.ibm.health.ehealthid.s_idp_device_reconnection_identification_link
import uistrings.com.ibm.health.ehealthid.s_idp_url_login_identification_hint
import uistrings.com.ibm.health.ehealthid.s_idp_login_info_assurance_level_title
import uistrings.com.ibm.health.ehealthid.s_idp_login_info_assurance_level
import uistrings.com.ibm.health.ehealthid.s_idp_common_okay
import uistrings.com.ibm.health.ehealthid.s_idp_registration_identification
import uistrings.com.ibm.health.ehealthid.s_idp_login_options_guest_login_text
import uistrings.com.ibm.health.ehealthid.s_idp_common_continue

/**
 * The only state is dialogNavigator, which only loginOptionNotAllowed uses.
 */
internal class DefaultLoginNavigator(
    private val dialogNavigator: DialogNavigator
) : LoginNavigator {
    /**
     * The PIN-error and alternative-login StateFlows are wrapped with toScreenFlowRestorable
     * rather than read once. The screen's own result is translated into LoginResult by
     * LoginScreenResultToLoginResultMapper.
     */
    override fun login(
        fidoPinErrorRestorable: StateFlow<EHealthIdFailedPinAttempt?>,
        isClosable: Boolean,
        canUseAlternativeLogin: StateFlow<Boolean>,
        clientName: String?
    ): ResultNav<LoginResult> {
        // The two flows are passed positionally ahead of the named arguments, so their order must
        // match LoginScreenNav's parameters: the PIN error first, then the alternative-login flag.
        return LoginScreenNav(
            fidoPinErrorRestorable.toScreenFlowRestorable(),
            canUseAlternativeLogin.toScreenFlowRestorable(),
            isClosable = isClosable,
            clientName = clientName
        ).map(LoginScreenResultToLoginResultMapper)
    }

    override fun loginLoading(): ResultNav<Unit> {
        return LoginLoadingScreenNav()
    }

    /**
     * An informational dialog with only a positive button. Its outcome is reduced to Unit, so
     * callers can only wait for it to close.
     */
    override fun loginOptionNotAllowed(): ResultNav<Unit> {
        return dialogNavigator.dialog(
            MessageDialog(
                title = EHealthIdStringId.s_idp_login_info_assurance_level_title,
                message = EHealthIdStringId.s_idp_login_info_assurance_level,
                positiveButtonText = EHealthIdStringId.s_idp_common_okay,
            )
        ).map(unitMapper)
    }

    override fun pinBlocked(canUseAlternativeLogin: StateFlow<Boolean>)
        : ResultNav<PinBlockedResult> {
        // isClosable is fixed to false here, while deviceExpired lets the caller choose. The
        // alternative-login flag stays a flow, so the screen can follow changes to it while shown.
        return EHealthIdLoginPinBlockedNav(
            isClosable = false,
            canUseAlternativeLogin = canUseAlternativeLogin.toScreenFlowRestorable(),
        ).map(WithAlternativeLoginSectionResultToPinBlockedResultMapper)
    }

    override fun deviceExpired(isClosable: Boolean, canUseAlternativeLogin: StateFlow<Boolean>):
        ResultNav<DeviceExpiredResult> {
        // Both screens report a shared alternative-login-section result. Each has its own mapper,
        // which turns that result into DeviceExpiredResult here and into PinBlockedResult for the
        // PIN-blocked screen.
        return DeviceExpiredNav(
            isClosable,
            canUseAlternativeLogin.toScreenFlowRestorable(),
        ).map(WithAlternativeLoginSectionResultToDeviceExpiredResultMapper)
    }

    /**
     * The methods list is converted with toAuthOptions and then made restorable. The help text
     * supplies an identification hint link alongside the options.
     */
    override fun chooseLoginMethod(
        methods: StateFlow<List<LoginOption>>
    ): ResultNav<LoginOption> {
        // autoSelect is left at the screen's default here, while the guest list below sets it to
        // false explicitly.
        return SelectAuthMethodNav(
            titleId = EHealthIdStringId.s_idp_login_options_login_with_alternative,
            descriptionId = EHealthIdStringId.s_idp_login_options_login_with_alternative_text,
            buttonLabelId = EHealthIdStringId.s_idp_common_login,
            helpText = LinkStringId(
                textId = EHealthIdStringId.s_idp_device_reconnection_identification_link,
                linkId = EHealthIdStringId.s_idp_url_login_identification_hint
            ),
            authOptions = methods.toAuthOptions().toScreenFlowRestorable(),
        )
    }

    override fun selectGuestLoginMethod(
        methods: StateFlow<List<LoginOption.NonFidoLoginOption>>,
    ): ResultNav<LoginOption.NonFidoLoginOption> {
        // No helpText is passed, and the non-FIDO list is converted by its own extension before
        // being made restorable. The screen's result is returned directly as the selected
        // NonFidoLoginOption.
        return SelectAuthMethodNav(
            titleId = EHealthIdStringId.s_idp_registration_identification,
            descriptionId = EHealthIdStringId.s_idp_login_options_guest_login_text,
            buttonLabelId = EHealthIdStringId.s_idp_common_continue,
            authOptions = methods
                .toAuthOptionsFromNonFidoStateFlow()
                .toScreenFlowRestorable(),
            autoSelect = false
        )
    }
}
