/*
 * Pushes the legal links to the bottom of a Column, padded by theme values.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme

@Composable
fun ColumnScope.UtilsLegalLinksContent() {
    // Weight 1f takes all leftover height, so the links end up at the bottom.
    Spacer(modifier = Modifier.weight(1f))
    // Horizontal padding uses the shared default and vertical padding uses the theme's double
    // spacing.
    EHealthIdLegalLinks(
        horizontal = defaultHorizontalPadding(),
        vertical = HuiTheme.dimens.double
    )
}
