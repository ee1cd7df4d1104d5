/*
 * The profile settings screen passes its sections repository to SectionsScreen, which renders it
 * under the common settings title.
 */
package com.ibm.health.ehealthid.ui.profile

import androidx.compose.runtime.Composable
import com.ibm.health.common.navigation.android.compose.HuiScreen
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ui.section.SectionsRepository
import com.ibm.health.ui.section.SectionsScreen
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_settings

/**
 * The default argument reads the repository from the eHealthIdUiDeps config when the screen is
 * constructed, and passing a repository bypasses that lookup.
 */
internal class EHealthIdProfileScreen(
    private val sectionsRepo: SectionsRepository = eHealthIdUiDeps.eHealthIdUiConfig.sectionsRepository
) : HuiScreen {
    @Composable
    override fun Content() {
        SectionsScreen(EHealthIdStringId.s_idp_common_settings, sectionsRepo).Content()
    }
}
