/*
 * Shows the full-screen PIN-blocked error during device registration. The back button is hidden,
 * and the screen's result is reduced to Unit through unitMapper, so callers only learn that the
 * screen was left. It uses the same texts and technical-error icon as
 * PinBlockedNavigatorForUserRegistration.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.unitMapper
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.errors.EHealthIdErrorNav
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_pin_locked_continue_registration_cta
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_pin_locked_continue_registration_subtitle
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_pin_locked_continue_registration_text
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_pin_locked_header_title

/**
 * The interface is named by its full path because this class has the same simple name as the
 * interface it implements from com.ibm.health.ehealthid.ui.
 */
internal class PinBlockedNavigatorForDeviceRegistration : com.ibm.health.ehealthid.ui.PinBlockedNavigatorForDeviceRegistration {
    /**
     * Show an error screen about the identity being blocked.
     * @return [Unit]
     */
    override fun pinBlocked(): ResultNav<Unit> =
        EHealthIdErrorNav(
            topTitleId = EHealthIdStringId.s_idp_health_id_pin_locked_header_title,
            titleId = EHealthIdStringId.s_idp_health_id_pin_locked_continue_registration_subtitle,
            infoTextId = EHealthIdStringId.s_idp_health_id_pin_locked_continue_registration_text,
            iconId = R.drawable.ehealthid_technical_error,
            isBackVisible = false,
            buttonLabelId = EHealthIdStringId.s_idp_health_id_pin_locked_continue_registration_cta
        ).map(unitMapper)
}
