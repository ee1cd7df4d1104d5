/*
 * Renders a status screen with a primary info section and an alternative-login section, and
 * reports which section's button was tapped as the screen result. Texts and icons come from the
 * nav arguments. The alternative texts are collected from a state flow, so the screen recomposes
 * when that config changes.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

class EHealthIdWithAlternativeLoginSectionScreen(private val args: EHealthIdWithAlternativeLoginSectionNav) : HuiScreenWithResult<WithAlternativeLoginSectionResult> {

    @Composable
    override fun Content() {
        // The config may be null; all three alternative texts are then passed as null, while the
        // card icon is still set.
        val alternativeLoginConfig by args.alternativeLoginConfig.instance.collectAsState()

        HuiStatusComponent(
            titleId = args.titleId,
            closeAction = { triggerCloseAction() },
            secondaryTitleId = alternativeLoginConfig?.alternativeLoginTitleId,
            secondaryTextId = alternativeLoginConfig?.alternativeLoginTextId,
            secondaryIconId = R.drawable.ehealthid_card,
            secondaryButtonLabelId = alternativeLoginConfig?.alternativeLoginButtonLabelId,
            secondaryAction = { setScreenResult(WithAlternativeLoginSectionResult.AlternativeLogin) },
            primaryTitleId = args.infoTitleId,
            primaryTextId = args.infoTextId,
            primaryButtonLabelId = args.buttonLabelId,
            headerIconId = args.iconId,
            primaryAction = { setScreenResult(WithAlternativeLoginSectionResult.PrimaryAction) },
        )
    }
}
