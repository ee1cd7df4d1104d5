/*
 * Keeps two composable lambdas, each rendering a fixed piece of UI: the legal links, and the
 * unknown-QR-code TAN navigation.
 */
package com.ibm.health.ehealthid.ui.tan

import androidx.compose.runtime.Composable
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme

val tanUnknownQrCodeScreenLambda1 = @Composable {
    EHealthIdLegalLinks(
        defaultHorizontalPadding(),
        HuiTheme.dimens.zero
    )
}

/**
 * Passes a fixed string literal to the navigation, builds it, and renders its Content.
 */
val tanUnknownQrCodeScreenLambda2 = @Composable {
    TanUnknownQrCodeScreenNav("TBR9789312").build().Content()
}
