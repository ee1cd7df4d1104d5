package com.ibm.health.ui.compose.component.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * Headline of a section, announced as a heading by accessibility services.
 */
@Composable
fun HuiSectionHeadline(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    style: TextStyle = HuiTheme.typography.h5,
    maxLines: Int = Int.MAX_VALUE,
) {
    HuiText(
        text = text,
        modifier = modifier.semantics { heading() },
        color = HuiTheme.colors.background.onBackground100,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style,
    )
}

/**
 * The content padding a section headline takes; start and end replace the defaults when given.
 */
fun Modifier.defaultHuiSectionHeadlineContentPadding(
    start: Dp? = null,
    end: Dp? = null,
): Modifier = defaultContentPadding(start = start, end = end)
