/*
 * Describes a parcelable navigation target for the insurance contact bottom sheet and the string
 * ids it will show. Its five properties mirror the component's id parameters with identical
 * defaults, so a nav created without arguments shows the default help-support content. It is a
 * bottom-sheet nav with a Unit result, and build turns it into the screen object.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.text.LinkStringId
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_close
import uistrings.com.ibm.health.ehealthid.s_idp_help_support_header
import uistrings.com.ibm.health.ehealthid.s_idp_help_support_link
import uistrings.com.ibm.health.ehealthid.s_idp_help_support_phone_number
import uistrings.com.ibm.health.ehealthid.s_idp_help_support_phone_number_value
import uistrings.com.ibm.health.ehealthid.s_idp_help_support_text
import uistrings.com.ibm.health.ehealthid.s_idp_url_help_support_link

@Parcelize
class EHealthIdInsuranceContactBottomSheetNav(
    val titleId: UiString = EHealthIdStringId.s_idp_help_support_header,
    val contentId: UiString = EHealthIdStringId.s_idp_help_support_text,
    val moreInfoId: LinkStringId = LinkStringId(
        EHealthIdStringId.s_idp_help_support_link,
        EHealthIdStringId.s_idp_url_help_support_link
    ),
    val callUsId: LinkStringId = LinkStringId(
        EHealthIdStringId.s_idp_help_support_phone_number,
        EHealthIdStringId.s_idp_help_support_phone_number_value
    ),
    val buttonLabelId: UiString = EHealthIdStringId.s_idp_common_close
) : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {
    /**
     * Passes this instance, carrying all five ids, to EHealthIdInsuranceContactBottomSheet.
     */
    override fun build(): EHealthIdInsuranceContactBottomSheet = EHealthIdInsuranceContactBottomSheet(this)
}
