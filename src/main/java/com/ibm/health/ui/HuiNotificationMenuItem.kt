/*
 * Draws a tappable notification bell with a badge dot at its top-end corner when news is
 * available, and merges both states into one accessibility description. It holds no state of its
 * own: the caller owns the news flag and the click action, and the item simply recomposes when
 * either changes.
 */
package com.ibm.health.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.rememberAsyncImagePainter

import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.common.huiRipple
import com.ibm.health.ui.compose.component.button.huiIconRippleRadius
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource

import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_news_available_a11y
import uistrings.com.ibm.health.ui.common.hui_notifications_button_a11y

@Composable
fun HuiNotificationMenuItem(
    newsAvailable: Boolean,
    onClick: () -> Unit
) {
    val notificationLabel = stringResource(
        HuiCommonUiString.hui_notifications_button_a11y
    )
    val newsLabel = stringResource(
        HuiCommonUiString.hui_news_available_a11y
    )
    // Drops the news label when there is no news. With newsAvailable false only the notification
    // label remains; with true the result is the notification label, a comma and a space, then the
    // news label.
    val notificationA11yText = listOfNotNull(
        notificationLabel,
        newsLabel.takeIf { newsAvailable }
    ).joinToString(", ")

    // The outer box is the touch target. It carries the combined description, an unbounded ripple
    // of the icon ripple radius, the test tag and a fixed size, and it centres the bell inside.
    Box(
        modifier = Modifier
            .semantics {
                contentDescription = notificationA11yText
            }
            .huiClickable(
                indication = huiRipple(
                    bounded = false,
                    radius = huiIconRippleRadius
                ),
                onClick = onClick
            ).huiTestTag("NotificationMenuItem")
            .size(HuiTheme.dimens.sixfold),
        contentAlignment = Alignment.Center
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // Both icons pass a null description, so screen readers announce only the text set on
            // the outer box.
            Icon(
                painter = painterResource(id = R.drawable.ega_ic_notification),
                contentDescription = null
            )

            if (newsAvailable) {
                // The badge drawable is loaded through Coil and tinted with the danger colour. It
                // is pinned to the top-end of the inner box, which is only as large as the bell.
                Icon(
                    painter = rememberAsyncImagePainter(
                        model = R.drawable.ega_badge_background
                    ),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(HuiTheme.dimens.one),
                    contentDescription = null,
                    tint = HuiTheme.colors.signal.danger
                )
            }
        }
    }
}

@Preview(name = "With news", widthDp = 375)
@Preview(name = "Without news", widthDp = 375)
@Composable
fun HuiNotificationMenuItemPreview() {
    HuiPreviewTheme {
        HuiNotificationMenuItem(
            newsAvailable = false,
            onClick = {}
        )
    }
}
