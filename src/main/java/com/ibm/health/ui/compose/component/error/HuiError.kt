/*
 * Renders a centered error block that stacks optional leading content, a title, a subtitle and an
 * optional button in a full-width padded column. The first overload turns a button title and an
 * action into a secondary button, then passes it to the second overload, which does all the
 * layout. Any part passed as null is left out.
 */
package com.ibm.health.ui.compose.component.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.ibmhealth_ui_common.R

@Composable
public fun HuiError(
    title: String?,
    subtitle: String?,
    content: (@Composable () -> Unit)? = null,
    refreshAction: (() -> Unit)? = null,
    refreshButtonTitle: String? = null
) {
    // The button is built only when both the title and the action are non-null. If either one is
    // missing, no button is shown.
    val button: (@Composable () -> Unit)? = if (refreshButtonTitle != null && refreshAction != null) {
        {
            // Spaces are removed for the test tag. For example, "Try again" gives the tag
            // "Tryagainfromerrorbutton".
            val testTag = refreshButtonTitle.replace(" ", "")
            HuiButton.Secondary(
                label = refreshButtonTitle,
                modifier = Modifier.testTag("${testTag}fromerrorbutton"),
                onClick = refreshAction
            )
        }
    } else {
        null
    }
    // The button is typed as a composable lambda, so this call resolves to the layout overload and
    // does not call itself.
    HuiError(title, subtitle, content, button)
}

@Composable
public fun HuiError(
    title: String?,
    subtitle: String?,
    content: (@Composable () -> Unit)? = null,
    refreshButton: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HuiTheme.dimens.defaultContentPadding, vertical = HuiTheme.dimens.fivefold),
        verticalArrangement = Arrangement.spacedBy(space = HuiTheme.dimens.defaultContentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The order of these calls sets the top-to-bottom order. The spacedBy gap goes only
        // between children that are actually emitted.
        content?.invoke()
        title?.let { text ->
            HuiText(
                text = text,
                modifier = Modifier.semantics { heading() },
                textAlign = TextAlign.Center,
                style = HuiTheme.typography.h5
            )
        }
        subtitle?.let { text ->
            HuiText(
                text = text,
                textAlign = TextAlign.Center,
                style = HuiTheme.typography.body2
            )
        }
        refreshButton?.invoke()
    }
}

/**
 * The preview uses the action-based overload with a no-op action, so the button is drawn.
 */
@Composable
public fun HuiError_Preview() {
    HuiPreviewTheme {
        HuiError(
            title = "An error occured",
            subtitle = "Please check the error",
            content = {
                Icon(painterResource(id = R.drawable.hui_picto_exclamationmark_triangle_colored), contentDescription = null)
            },
            refreshAction = {},
            refreshButtonTitle = "Refresh"
        )
    }
}
