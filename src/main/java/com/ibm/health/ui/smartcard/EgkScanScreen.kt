/*
 * Shows the health-card scan bottom sheet described by the navigation args. It reads scan status
 * and progress from the shared state in args, resolves localized texts and optional animation
 * resources, and hands everything to ScanBottomSheet by position. A view model from
 * buildReactiveState carries a flag so the Unit screen result is posted only once.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.compose.component.links.LegalLinksComponent
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.buildReactiveState
import com.ibm.ibmhealth_smartcard.R

import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.card_egk_info_card_remove_phone_case
import uistrings.com.ibm.health.common.egk.ui.card_egk_scan_info_text_android
import uistrings.com.ibm.health.common.egk.ui.card_egk_scan_info_title
import uistrings.com.ibm.health.common.egk.ui.card_egk_scan_loading_text
import uistrings.com.ibm.health.common.egk.ui.card_egk_scan_loading_title
import uistrings.com.ibm.health.common.egk.ui.card_egk_scan_positioning_warning_text_android

public class EgkScanScreen(public val args: EgkScanScreenNav) : HuiScreenWithResult<Unit> {
    @Composable
    public override fun Content() {
        val model: EgkScanViewModel = buildReactiveState { EgkScanViewModel(scope) }
        // The screen result is set only once per view model.
        if (!model.resultSet) {
            // Keyed on model, so the effect starts once per view model instance. Setting resultSet
            // after posting the result makes later recompositions skip this branch.
            LaunchedEffect(model) {
                setScreenResult(Unit)
                model.resultSet = true
            }
        }

        // Collection runs only while the lifecycle is at least STARTED. Each new status or
        // progress value recomposes Content.
        val status = args.state.instance.status.collectAsStateWithLifecycle()
        val progress = args.state.instance.progress.collectAsStateWithLifecycle()
        val title = stringResource(EgkStringId.card_egk_scan_loading_title)
        val text = stringResource(EgkStringId.card_egk_scan_loading_text)
        val warning = stringResource(EgkStringId.card_egk_scan_positioning_warning_text_android)
        val moreInformationTitle = stringResource(EgkStringId.card_egk_scan_info_title)
        val moreInformationText = stringResource(EgkStringId.card_egk_scan_info_text_android)
        val moreInformationWarning = stringResource(EgkStringId.card_egk_info_card_remove_phone_case)
        // takeIf gives null when shouldShowAnimation is false, so the intro and loop resources are
        // either both set or both null.
        val animationInfo = R.raw.egk_scan_intro.takeIf { args.shouldShowAnimation }
        val animationLoop = R.raw.egk_scan_loop.takeIf { args.shouldShowAnimation }

        // Arguments are positional, so their order must match ScanBottomSheet's parameter list.
        // Inserting or moving one shifts every later value into the wrong slot.
        ScanBottomSheet(
            status.value,
            progress.value.toFloat(),
            title,
            text,
            moreInformationTitle,
            moreInformationText,
            moreInformationWarning,
            null,
            warning,
            { triggerCloseAction() },
            {
                // Legal links from args are rendered inside the sheet as slot content.
                LegalLinksComponent(items = args.legalLinks)
            },
            animationInfo,
            animationLoop,
        )
    }
}
