/*
 * Keeps one composable lambda that shows EhealthIdInfoBottomSheet with an error illustration,
 * fixed English example texts and empty callbacks.
 */
package com.ibm.health.ehealthid.ui.components

import androidx.compose.runtime.Composable
import com.ibm.health.ehealthid.ui.R

object `ComposableSingletons$EhealthIdInfoBottomSheetKt` {
    /**
     * disablePrimaryAction is true, so this instance shows the sheet with its OK action turned
     * off.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        EhealthIdInfoBottomSheet(
            illustrationRes = R.drawable.ehealth_id_error_icon,
            scenarioDescription = "Description of the success/error scenario",
            headlineText = "Headline test of the the success/error scenario",
            sectionDescription = "Description of the section text",
            primaryActionLabel = "OK",
            closeAction = {
            },
            onPrimaryAction = {
            },
            disablePrimaryAction = true
        )
    }
}
