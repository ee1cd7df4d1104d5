/*
 * Renders the body of a chat message in one of three forms: an annotated text, a plain text or an
 * attachment-style button. The text variants delegate to HuiText, and the button variant to
 * HuiButton.Attachment. In the button variant, one optional error value controls two things: the
 * accessibility error state and a red trailing row shown under the button.
 */
package com.ibm.health.ui.compose.component.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow

import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.icon.HuiIcon
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.ibmhealth_ui_common.R

/**
 * The String-taking callback is passed to HuiText as its URL click handler, so clicks are only
 * reported through that parameter.
 */
@Composable
internal fun HuiChatTextMessageContent(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    onClick: ((String) -> Unit)? = null
) {
    HuiText(
        text = text,
        modifier = modifier,
        onUrlClick = onClick
    )
}

/**
 * Plain-text overload with no click handling, for messages that carry no annotations.
 */
@Composable
internal fun HuiChatTextMessageContent(
    modifier: Modifier = Modifier,
    text: String
) {
    HuiText(
        text = text,
        modifier = modifier,
    )
}

/**
 * iconRes fills the start icon with no content description, and content fills the end icon slot.
 * The button stays enabled even when an error is set.
 */
@Composable
internal fun HuiChatButtonMessageContent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    description: String? = null,
    error: UiString? = null,
    iconRes: Int = R.drawable.hui_ic_doc_text,
    content: @Composable () -> Unit = {},
    onClick: () -> Unit,
) {
    HuiButton.Attachment(
        title = title,
        onClick = onClick,
        modifier = modifier.semantics {
            // Exposes the error to accessibility services
            error?.let { this.error(it.toString()) }
        },
        subtitle = subtitle,
        detail = description,
        trailing = error?.let {
            // The trailing slot gets a composable only when error is non-null, so a null error
            // shows no error row at all.
            @Composable {
                Row(
                    modifier = Modifier
                        .padding(horizontal = HuiTheme.dimens.one)
                        .padding(bottom = HuiTheme.dimens.double),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon's end padding and the text's start padding add up, so the gap
                    // between icon and message is half plus one dimension step.
                    Box(
                        modifier = Modifier.padding(end = HuiTheme.dimens.half),
                        contentAlignment = Alignment.TopStart
                    ) {
                        HuiIcon.Error()
                    }
                    // The error text is resolved through stringResource and drawn in the danger
                    // color, ellipsized when it overflows.
                    HuiText(
                        text = it.stringResource(),
                        modifier = Modifier.padding(start = HuiTheme.dimens.one),
                        color = HuiTheme.colors.signal.danger,
                        style = HuiTheme.typography.body3,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        },
        enabled = true,
        startIcon = {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null
            )
        },
        endIcon = content,
    )
}
