package com.ibm.health.ui.compose.component.supplementaries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * A status [text] with a leading [icon].
 *
 * @param icon the leading [Composable] shown before the text.
 * @param text the text displayed.
 * @param modifier the [Modifier] to apply to the text.
 * @param color the color of the text.
 */
@Composable
fun HuiStatus(
    icon: @Composable () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    color: Color = HuiTheme.colors.background.onBackground70,
) {
    // Merging descendants makes the icon and text one accessibility node, read out together as a
    // single status.
    Row(
        modifier = Modifier
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed-size box keeps the text at the same offset whatever size the icon has.
        Box(modifier = Modifier.size(HuiTheme.dimens.doubleHalf), contentAlignment = Alignment.TopStart) {
            icon.invoke()
        }
        Spacer(modifier = Modifier.width(HuiTheme.dimens.half))
        // The caller's modifier goes to the text, not the row, so it never affects the icon or
        // spacing.
        HuiText(text = text, modifier, color, style = HuiTheme.typography.body2)
    }
}
