/*
 * Builds the error screen returned by hardeningFailed, combining the security-requirements title
 * and text, the blocked-user icon and a support link. The screen's result is reduced to Unit.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.utils.unitMapper
import com.ibm.health.ehealthid.ui.HardeningNavigator
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.errors.EHealthIdErrorNav
import com.ibm.health.ui.components.HuiSupportLinkData

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_security_requirements_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_common_security_requirements_text
import uistrings.com.ibm.health.ehealthid.s_idp_security_check_failed_contact_cta
import uistrings.com.ibm.health.ehealthid.s_idp_url_customer_service

class DefaultHardeningNavigator : HardeningNavigator {

    override fun hardeningFailed(): ResultNav<Unit> {
        return EHealthIdErrorNav(
            titleId = EHealthIdStringId.s_idp_common_security_requirements_header_title,
            infoTextId = EHealthIdStringId.s_idp_common_security_requirements_text,
            iconId = R.drawable.ehealthid_ic_health_id_user_blocked,
            isCloseVisible = false,
            huiSupportLinkData = HuiSupportLinkData(
                supportLinkTextId = EHealthIdStringId.s_idp_security_check_failed_contact_cta,
                supportUrlId = EHealthIdStringId.s_idp_url_customer_service
            )
        ).map(unitMapper)
    }
}
