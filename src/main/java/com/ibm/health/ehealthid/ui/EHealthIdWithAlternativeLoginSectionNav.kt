/*
 * Describes a parcelable navigation target for a Compose screen with an alternative login section,
 * carrying its texts, icon and login config and returning a WithAlternativeLoginSectionResult.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.utils.Restorable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize

@Parcelize
class EHealthIdWithAlternativeLoginSectionNav(
    val isClosable: Boolean,
    val titleId: UiString,
    val infoTitleId: UiString? = null,
    val infoTextId: UiString,
    val buttonLabelId: UiString,
    val iconId: Int,
    val alternativeLoginConfig: Restorable<StateFlow<AlternativeLoginConfig?>>,
) : ComposeNavWithResult<WithAlternativeLoginSectionResult>() {

    /**
     * Each build creates a new screen that takes this nav as its parameters.
     */
    override fun build() = EHealthIdWithAlternativeLoginSectionScreen(this)
}
