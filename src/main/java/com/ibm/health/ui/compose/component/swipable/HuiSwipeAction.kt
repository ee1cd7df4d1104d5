package com.ibm.health.ui.compose.component.swipable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.semantics.Role
import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.theme.huiContentColorFor

/**
 * HUI Swipe action: a clickable container filled with [background] that shows its [content] centered.
 *
 * @param modifier the [Modifier] applied to the action container
 * @param background color for the background container for this action
 * @param contentColor color for the content of this action; when unspecified it is derived from [background]
 * @param onClick the onClick callback used to trigger a click
 * @param onClickLabel semantic / accessibility label for the onClick action
 * @param content the actual content of the action, usually a simple icon
 */
@Composable
fun HuiSwipeAction(
    modifier: Modifier = Modifier,
    background: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    onClick: () -> Unit,
    onClickLabel: String,
    content: @Composable () -> Unit,
) {
    // An unspecified contentColor falls back to a color derived from the background. An explicit
    // color is used as given.
    val localContentColor = contentColor.takeOrElse {
        huiContentColorFor(background)
    }

    // The click area covers the whole action, and the background fills it.
    Box(
        modifier = modifier
            .background(background)
            .fillMaxSize()
            .huiClickable(
                onClick = { onClick.invoke() },
                onClickLabel = onClickLabel,
                role = Role.Button,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Content such as an icon that reads LocalContentColor picks up the resolved color without
        // being passed it.
        CompositionLocalProvider(LocalContentColor provides localContentColor) {
            content()
        }
    }
}
