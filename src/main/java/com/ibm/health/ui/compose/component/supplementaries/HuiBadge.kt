/*
 * Renders a count as a small rounded badge with the theme's danger background and brand text
 * colour, plus a light and dark preview of it.
 */
package com.ibm.health.ui.compose.component.supplementaries

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.ibmhealth_ui_common.R

/**
 * The count is shown in full through toString, with no upper cap, and a negative value keeps its
 * minus sign.
 */
@Composable
fun HuiBadge(modifier: Modifier = Modifier, count: Int = 0) {
    // The background comes before the padding so the coloured shape also fills the padded area,
    // and the minimum width is measured on that outer size.
    HuiText(
        text = count.toString(),
        modifier = modifier
            .background(
                color = HuiTheme.colors.signal.danger,
                shape = RoundedCornerShape(HuiTheme.dimens.doubleHalf)
            )
            .defaultMinSize(minWidth = HuiTheme.dimens.doubleHalf)
            .padding(dimensionResource(id = R.dimen.ega_hui_filter_button_badge_padding_bottom)),
        color = HuiTheme.colors.brand.onBrandBase,
        textAlign = TextAlign.Center,

        style = HuiTheme.typography.indicator
    )
}

@PreviewLightDark
@Composable
fun HuiBadge_Preview() {
    HuiPreviewTheme() {
        // Only a modifier is passed, so count falls back to its default and the preview shows "0".
        HuiBadge(Modifier)
    }
}
