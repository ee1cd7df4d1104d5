/*
 * A parcelable navigation descriptor for the revoke bottom sheet that holds only the consent text
 * and builds the screen, with an Abortable result, each time build is called.
 */
package com.ibm.ibmhealth.consents.ui

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsentTextBottomSheetForRevokeNav(
    private val consentText: ConsentText
) : ComposeNavWithResult<Abortable>(), ComposeBottomSheetNav {

    override fun build(): HuiScreenWithResult<Abortable> = ConsentTextBottomSheetForRevoke(
        consentText = consentText
    )
}
