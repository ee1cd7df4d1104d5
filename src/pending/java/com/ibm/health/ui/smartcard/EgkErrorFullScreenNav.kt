package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

/**
 * Preview of `EgkErrorFullScreen`.
 *
 * See [EgkErrorFullScreenNav] for additional notes on this screen
 */
@Preview
@Composable
public fun EgkErrorFullScreen_Preview() {
    // Title, link text and error lines are fixed here, so the preview needs no nav arguments. Both
    // actions are empty lambdas, so tapping does nothing.
    HuiPreviewTheme(false) {
        // The title is split into four parts; the fourth is empty here.
        EgkErrorFullScreen(
            titlePart1 = "Your physical".toUiStringLiteral(),
            titlePart2 = "device health card is".toUiStringLiteral(),
            titlePart3 = "not valid or corrupt.".toUiStringLiteral(),
            titlePart4 = "".toUiStringLiteral(),
            informationLinkTitle = stringResource(Res.string.card_egk_error_information_link_title),
            informationLinkDescription = stringResource(Res.string.card_egk_error_information_link_description),
            errorElements = listOf("Description element 1", "Description element 2").map { it.toUiStringLiteral() },
            backAction = {},
            acceptedAction = {},
        )
    }
}
