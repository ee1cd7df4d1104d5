/*
 * Draws a painter as a horizontally centred image that fills the Column's width, with an optional
 * localized content description. The measured height is kept in remembered state. Reading that
 * state during composition means a nonzero height triggers recomposition, which adds
 * HuiTheme.dimens.triple of bottom padding, so the first pass has no spacing.
 */
package com.ibm.health.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned

import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource

@Composable
fun ColumnScope.HuiTopIllustration(
    modifier: Modifier = Modifier,
    painter: Painter,
    description: UiString? = null
) {
    // Holds the last laid-out pixel height and starts at 0f, so no padding is applied until layout
    // reports a size.
    val textHeight = remember { mutableFloatStateOf(0f) }
    // With no description, contentDescription is null and Compose treats the image as decorative.
    val contentDescription = description?.stringResource()
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .align(Alignment.CenterHorizontally)
            // Bottom spacing only once the image has a measured height
            .padding(bottom = if (textHeight.floatValue > 0f) HuiTheme.dimens.triple else HuiTheme.dimens.zero)
            .onGloballyPositioned {
                textHeight.floatValue = it.size.height.toFloat()
            },
        contentScale = ContentScale.FillWidth
    )
}
