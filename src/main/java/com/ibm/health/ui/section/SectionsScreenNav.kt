/*
 * Parcelable navigation target that keeps a title and a restorable repository holder for the
 * sections screen.
 */
package com.ibm.health.ui.section

import com.ibm.health.common.navigation.android.compose.ComposeNav
import com.ibm.health.common.navigation.android.compose.HuiScreen
import com.ibm.health.common.utils.Restorable
import com.ibm.health.common.utils.UiString
import kotlinx.parcelize.Parcelize

@Parcelize
class SectionsScreenNav(
    val title: UiString,
    val sectionsRepository: Restorable<out SectionsRepository>
): ComposeNav() {
    /**
     * The repository is read from its holder only when the screen is built.
     */
    override fun build(): HuiScreen = SectionsScreen(title, sectionsRepository.instance)
}
