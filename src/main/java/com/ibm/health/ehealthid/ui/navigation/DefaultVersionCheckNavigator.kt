/*
 * Two blocking screens are provided for version checks. An app or SDK version that is not allowed
 * leads to a forced-update screen with a store link and a support link. An operating system that
 * is too old leads to a full-screen error without a back button, whose result is reduced to Unit.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.base.playStoreUrl
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.unitMapper
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.VersionCheckNavigator
import com.ibm.health.ehealthid.ui.errors.EHealthIdErrorNav
import com.ibm.health.ehealthid.ui.forcedupdate.ForcedAppUpdateNav
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_operating_system_too_old_cta
import uistrings.com.ibm.health.ehealthid.s_idp_common_operating_system_too_old_header
import uistrings.com.ibm.health.ehealthid.s_idp_common_operating_system_too_old_text
import uistrings.com.ibm.health.ehealthid.s_idp_common_operating_system_too_old_title
import uistrings.com.ibm.health.ehealthid.s_idp_url_force_update_support_service

internal class DefaultVersionCheckNavigator : VersionCheckNavigator {

    /**
     * isClosable is false, so the user cannot dismiss the update screen. playStoreUrl supplies the
     * store link and a string id supplies the support URL.
     */
    override fun appOrSdkVersionNotAllowed(): ResultNav<Unit> =
        ForcedAppUpdateNav(
            playStoreUrl = playStoreUrl,
            customerSupportUrl = EHealthIdStringId.s_idp_url_force_update_support_service,
            isClosable = false
        )

    /**
     * The error screen's result is mapped through unitMapper, so the caller learns only that the
     * screen finished, not which action ended it. isBackVisible false hides the back button.
     */
    override fun osVersionNotAllowed(): ResultNav<Unit> =
        EHealthIdErrorNav(
            topTitleId = EHealthIdStringId.s_idp_common_operating_system_too_old_header,
            titleId = EHealthIdStringId.s_idp_common_operating_system_too_old_title,
            infoTextId = EHealthIdStringId.s_idp_common_operating_system_too_old_text,
            iconId = R.drawable.ehealthid_os_update,
            isBackVisible = false,
            buttonLabelId = EHealthIdStringId.s_idp_common_operating_system_too_old_cta
        ).map(unitMapper)
}
