/*
 * Lays out the promo card's header as a full-width, top-aligned row: a fixed-width icon column,
 * the title, and a close button when the card can be dismissed. The caller passes the icon column
 * width, and HuiPromoCard reuses that width as the start padding for the subtitle. Changing how
 * this width is used would break the alignment between the title and the subtitle.
 */
package com.ibm.health.ui.compose.component.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.ibm.health.ui.compose.component.button.HuiCloseButton
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag

@Composable
internal fun HuiPromoCardRowContent(
    contentPadding: Dp,
    title: String,
    onDismiss: (() -> Unit)?,
    icon: (@Composable () -> Unit)?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Icon column, as wide as the content padding so the text below lines up with the title
        Box(
            modifier = Modifier
                .width(contentPadding)
                .padding(
                    top = HuiTheme.dimens.oneHalf,
                ),
            contentAlignment = Alignment.TopCenter,
        ) {
            // When there is no icon, the box stays empty but keeps its width, so the title's start
            // position depends only on contentPadding.
            icon?.invoke()
        }
        // weight(1f) gives the title all the space between the icon column and the close button,
        // so a long title wraps instead of pushing the button out of the row. The heading
        // semantics mark it as a heading for accessibility services.
        HuiText(
            text = title,
            modifier = Modifier
                .semantics(mergeDescendants = false) { heading() }
                .padding(vertical = HuiTheme.dimens.oneHalf)
                .weight(1f),
            color = HuiTheme.colors.background.onBackground100,
            style = HuiTheme.typography.h5,
        )
        // With no dismiss callback, no close button is shown and the weighted title extends to the
        // end of the row.
        if (onDismiss != null) {
            HuiCloseButton(
                modifier = Modifier.huiTestTag("Close"),
                onClick = onDismiss,
            )
        }
    }
}
