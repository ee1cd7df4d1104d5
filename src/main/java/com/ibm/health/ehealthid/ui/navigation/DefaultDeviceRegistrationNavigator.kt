/*
 * Provides the navigation destinations for registering a device: an account-not-found screen and a
 * screen for choosing an identification method. The choice screen is a SelectAuthMethodNav whose
 * title and description depend on the ResetReason passed in, while its button label and help link
 * stay the same in every case. The available methods arrive as a StateFlow, are converted to auth
 * options and wrapped by toScreenFlowRestorable, and the chosen EHealthIdIdentificator comes back
 * through ResultNav.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator
import com.ibm.health.ehealthid.ui.AccountNotFoundNav
import com.ibm.health.ehealthid.ui.AccountNotFoundResult
import com.ibm.health.ehealthid.ui.DeviceRegistrationNavigator
import com.ibm.health.ehealthid.ui.ResetReason
import com.ibm.health.ehealthid.ui.renewaccess.getInterval
import com.ibm.health.ehealthid.ui.selectauth.SelectAuthMethodNav
import com.ibm.health.ehealthid.ui.toAuthOptionsFromEHealthIdIdentificator
import com.ibm.health.ui.compose.component.text.LinkStringId
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_device_reconnection
import uistrings.com.ibm.health.ehealthid.s_idp_device_reconnection_identification_link
import uistrings.com.ibm.health.ehealthid.s_idp_device_reconnection_identification_text
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_renew_error_text
import uistrings.com.ibm.health.ehealthid.s_idp_login_options_renew_access_text
import uistrings.com.ibm.health.ehealthid.s_idp_login_options_renew_access_title
import uistrings.com.ibm.health.ehealthid.s_idp_login_options_reset_healthid_pin_text
import uistrings.com.ibm.health.ehealthid.s_idp_login_options_reset_healthid_pin_title
import uistrings.com.ibm.health.ehealthid.s_idp_registration_identification
import uistrings.com.ibm.health.ehealthid.s_idp_url_registration_identification_hint

internal class DefaultDeviceRegistrationNavigator : DeviceRegistrationNavigator {

    override fun accountNotFound(): ResultNav<AccountNotFoundResult> =
        AccountNotFoundNav()

    /**
     * The identity map at the end only widens the result from EHealthIdIdentificator to the
     * nullable type that the interface declares, and the mapping never produces null itself. The
     * help link pairs a link text with a URL string id.
     */
    override fun selectRegistrationIdentificator(
        methods: StateFlow<List<EHealthIdIdentificator>>,
        resetReason: ResetReason?
    ): ResultNav<EHealthIdIdentificator?> =
        SelectAuthMethodNav(
            titleId = when (resetReason) {
                // PinBlocked and PinForgotten share the reset-PIN title. RenewAccess is matched by
                // type because it carries data, and a null reason selects the plain device
                // reconnection title.
                ResetReason.PinBlocked,
                ResetReason.PinForgotten -> EHealthIdStringId.s_idp_login_options_reset_healthid_pin_title
                is ResetReason.RenewAccess -> EHealthIdStringId.s_idp_login_options_renew_access_title
                null -> EHealthIdStringId.s_idp_device_reconnection
            },
            descriptionId = when (resetReason) {
                // For RenewAccess the description depends on expiryDate. When it is set,
                // getInterval turns it into the argument of the renew-access text. When it is
                // null, the renew error text is shown instead. The two PIN reasons again share one
                // text.
                ResetReason.PinBlocked,
                ResetReason.PinForgotten -> EHealthIdStringId.s_idp_login_options_reset_healthid_pin_text
                is ResetReason.RenewAccess -> resetReason.expiryDate
                    ?.let { EHealthIdStringId.s_idp_login_options_renew_access_text(getInterval(it)) }
                    ?: EHealthIdStringId.s_idp_health_id_renew_error_text
                // With no reset reason, the reconnection identification text goes with the
                // reconnection title chosen above.
                null -> EHealthIdStringId.s_idp_device_reconnection_identification_text
            },
            buttonLabelId = EHealthIdStringId.s_idp_registration_identification,
            helpText = LinkStringId(
                textId = EHealthIdStringId.s_idp_device_reconnection_identification_link,
                linkId = EHealthIdStringId.s_idp_url_registration_identification_hint
            ),
            authOptions = methods.toAuthOptionsFromEHealthIdIdentificator().toScreenFlowRestorable()
        ).map<EHealthIdIdentificator, EHealthIdIdentificator?> { it }
}
