/*
 * Shows a scrollable screen under the eGK section title that holds only the change-eGK-PIN item,
 * rendered directly rather than inside a section.
 */
package com.ibm.health.ehealthid.ui.profile

import androidx.compose.runtime.Composable
import com.ibm.health.common.navigation.android.compose.HuiScreen
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.utils.Render
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.s_idp_settings_egk_section_title

class EHealthIdEgkSettingsScreen : HuiScreen {
    @Composable
    override fun Content() {
        HuiScrollableScaffold(stringResource(EgkStringId.s_idp_settings_egk_section_title)) {
            // This is the same item that EHealthIdProfileSections.egkSection lists.
            EHealthIdProfileItems.changeEgkPinItem.Render()
        }
    }
}
