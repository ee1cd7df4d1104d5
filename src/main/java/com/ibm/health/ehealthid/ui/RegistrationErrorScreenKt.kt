/*
 * Android Studio preview of the warning status layout that the registration error screen uses,
 * filled with fixed test title and text strings instead of the ids a nav would carry.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_hui_component_1_of_3_status
import uistrings.com.ibm.health.ehealthid.s_hui_test_info_text
import uistrings.com.ibm.health.ehealthid.s_hui_test_info_title
import uistrings.com.ibm.health.ehealthid.s_idp_async_identification_denied_error_btn_contact
import uistrings.com.ibm.health.ehealthid.s_idp_common_close

@Preview(showBackground = true)
@Composable
internal fun AsyncIdentificationDeniedErrorComponent_Preview() {
    HuiPreviewTheme(false) {
        // Unlike RegistrationErrorScreen, this sets a primary button label with the contact text
        // and passes no support link and no actions, so tapping in the preview sets no result.
        HuiStatusComponent(
            titleId = EHealthIdStringId.s_hui_component_1_of_3_status,
            primaryTitleId = EHealthIdStringId.s_hui_test_info_title,
            primaryTextId = EHealthIdStringId.s_hui_test_info_text,
            headerIconId = R.drawable.ehealthid_ic_warning_outlined,
            primaryButtonLabelId = EHealthIdStringId.s_idp_async_identification_denied_error_btn_contact,
            secondaryButtonLabelId = EHealthIdStringId.s_idp_common_close
        )
    }
}
