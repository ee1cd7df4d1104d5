/*
 * Describes a bottom-sheet navigation target that carries a more-information link and a
 * close-confirmation flag (on by default), finishes with a Unit result, and builds its sheet by
 * passing itself in.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.ComposeNavWithResult

import kotlinx.parcelize.Parcelize

@Parcelize
class RequestKvnrHealthInsuranceInfoNav(
    val moreInformationUrl: UiString,
    val closeConfirmationEnabled: Boolean = true,
) : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {
    override fun build(): RequestKvnrHealthInsuranceInfoBottomSheet =
        RequestKvnrHealthInsuranceInfoBottomSheet(this)
}
