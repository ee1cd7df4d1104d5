/*
 * Returns a full-screen error for a device without NFC, using the no-NFC title and text and the
 * locked-access icon. No button label is passed, and the screen's result is reduced to Unit.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.utils.unitMapper
import com.ibm.health.ehealthid.ui.NfcNotSupportedNavigator
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.errors.EHealthIdErrorNav

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_no_nfc_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_common_no_nfc_text

internal class DefaultNfcNotSupportedNavigator : NfcNotSupportedNavigator {

    override fun nfcNotSupported(isClosable: Boolean): ResultNav<Unit> {
        return EHealthIdErrorNav(
            titleId = EHealthIdStringId.s_idp_common_no_nfc_header_title,
            infoTextId = EHealthIdStringId.s_idp_common_no_nfc_text,
            iconId = R.drawable.ehealthid_ic_access_locked,
            isCloseVisible = isClosable
        ).map(unitMapper)
    }
}
