/*
 * Navigation target for the eID success sheet. It has no screen class of its own and builds the
 * shared ScanSuccessScreen through ScanSuccessScreenNav, using eID-specific values.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.smartcard.ScanSuccessScreen
import com.ibm.health.ui.smartcard.ScanSuccessScreenNav
import com.ibm.ibmhealth_smartcard.R
import kotlinx.parcelize.Parcelize
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_continue

@Parcelize
class EIDScanSuccessNav(
    val title: UiString
) : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {

    /**
     * Passes the continue label, the given title, null for the third argument and the eID NFC
     * success icon; only the title differs between instances.
     */
    override fun build(): ScanSuccessScreen =
        ScanSuccessScreenNav(
            EHealthIdStringId.card_eid_continue,
            title,
            null,
            iconRes = R.drawable.hui_ic_nfc_success_eid
        ).build()

}
