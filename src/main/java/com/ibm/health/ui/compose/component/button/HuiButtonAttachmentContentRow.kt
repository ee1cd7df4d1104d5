/*
 * Lays out the text of an attachment-style button inside a Row: an h7 title over up to two
 * optional one-line body3 subtitles. All three share the caller's alignment and decoration, and
 * the subtitle spacing comes from HuiTheme's attachment button theme.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiTheme

@Composable
internal fun RowScope.HuiButtonAttachmentContentRow(
    title: String,
    textAlign: TextAlign?,
    textDecoration: TextDecoration?,
    subtitle1: String?,
    subtitle2: String?,
    contentPadding: PaddingValues
) {
    // Unless textAlign is Center, the column takes all the space left in the Row through weight 1,
    // and a null textAlign counts as not centred. With Center it keeps its content width, so the
    // Row's own arrangement decides where it sits.
    val modifier = if (textAlign != TextAlign.Center) Modifier.weight(weight = 1f) else Modifier
    // Padding is chained after the weight, so contentPadding lies inside the space the weight
    // assigns.
    Column(
        modifier = modifier
            .padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // No maxLines is passed for the title and its overflow is Visible, whereas each subtitle
        // is cut to one line with an ellipsis.
        HuiText(
            text = title,
            textAlign = textAlign,
            style = HuiTheme.typography.h7,
            textDecoration = textDecoration,
            overflow = TextOverflow.Visible
        )

        // Each subtitle is drawn only when it is non-null. An empty string still adds a padded
        // line, and subtitle2 can appear without subtitle1.
        if (subtitle1 != null) {
            HuiText(
                modifier = Modifier.padding(HuiTheme.buttonTheme.attachmentButtonTheme.subtitlePadding),
                text = subtitle1,
                textAlign = textAlign,
                style = HuiTheme.typography.body3,
                textDecoration = textDecoration,
                color = HuiTheme.colors.background.onBackground70,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // Styled exactly like subtitle1 and placed below it.
        if (subtitle2 != null) {
            HuiText(
                modifier = Modifier.padding(HuiTheme.buttonTheme.attachmentButtonTheme.subtitlePadding),
                text = subtitle2,
                textAlign = textAlign,
                style = HuiTheme.typography.body3,
                textDecoration = textDecoration,
                color = HuiTheme.colors.background.onBackground70,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
