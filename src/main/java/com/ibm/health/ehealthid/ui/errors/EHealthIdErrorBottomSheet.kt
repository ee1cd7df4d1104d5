/*
 * Shows an error bottom sheet built from navigation args and reports which button was pressed as a
 * screen result. Content turns the resource ids in args into strings and hands them, with the
 * icon, subtitle slot and links flag, to EHealthIdErrorBottomSheetComponent. The primary and
 * secondary buttons each set their own result value.
 */
package com.ibm.health.ehealthid.ui.errors

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

class EHealthIdErrorBottomSheet(
    private val args: EHealthIdErrorBottomSheetNav
) : HuiScreenWithResult<EHealthIdErrorBottomSheetResult> {

    @Composable
    override fun Content() {
        val title = stringResource(args.titleId)
        val subTitleSlot = args.subTitleSlot
        // Each optional id stays null rather than being looked up, so the component receives null
        // for that piece of content.
        val infoTitle = args.infoTitleId?.let { stringResource(it) }
        val infoBody = args.infoTextId?.let { stringResource(it) }
        val buttonLabel = stringResource(args.buttonLabelId)
        val secondaryButtonLabel = args.secondaryLabelId?.let { stringResource(it) }
        val iconRes = args.iconId
        val showBottomLinks = args.shouldShowBottomLinks

        EHealthIdErrorBottomSheetComponent(
            title = title,
            subTitleSlot = subTitleSlot,
            infoTitle = infoTitle,
            infoText = infoBody,
            buttonLabel = buttonLabel,
            secondaryLabel = secondaryButtonLabel,
            shouldShowBottomLinks = showBottomLinks,
            iconId = iconRes,
            closeAction = { triggerCloseAction() },
            primaryAction = {
                setScreenResult(EHealthIdErrorBottomSheetResult.ConfirmError)
            },
            secondaryAction = {
                setScreenResult(EHealthIdErrorBottomSheetResult.SecondaryConfirmError)
            }
        )
    }
}
