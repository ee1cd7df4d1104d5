package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.EHealthIdErrorBottomSheetResultToUnitMapper
import com.ibm.health.ehealthid.ui.errors.EHealthIdErrorBottomSheetNav
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_pin_locked_error_cta
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_pin_locked_error_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_pin_locked_error_subtitle
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_pin_locked_error_text
import uistrings.com.ibm.health.ehealthid.s_idp_settings_health_id_pin_locked_re_identify_later

/**
 * Change-PIN variant that uses a bottom sheet, not the full-screen error used in the registration
 * flows. The bottom sheet's result is reduced to Unit through
 * EHealthIdErrorBottomSheetResultToUnitMapper, so callers cannot tell one dismissal from another.
 */
internal class PinBlockedNavigatorForChangePin : com.ibm.health.ehealthid.ui.PinBlockedNavigatorForChangePin {
    /**
     * Show an error screen about the identity being blocked.
     * @return [Unit]
     */
    override fun pinBlocked(): ResultNav<Unit> =
        EHealthIdErrorBottomSheetNav(
            titleId = EHealthIdStringId.s_idp_health_id_pin_locked_error_header_title,
            infoTitleId = EHealthIdStringId.s_idp_health_id_pin_locked_error_subtitle,
            infoTextId = EHealthIdStringId.s_idp_health_id_pin_locked_error_text,
            buttonLabelId = EHealthIdStringId.s_idp_health_id_pin_locked_error_cta,
            secondaryLabelId = EHealthIdStringId.s_idp_settings_health_id_pin_locked_re_identify_later,
            iconId = R.drawable.ehealthid_ic_access_locked
        ).map(EHealthIdErrorBottomSheetResultToUnitMapper)
}
