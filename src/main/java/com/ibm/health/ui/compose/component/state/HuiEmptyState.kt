package com.ibm.health.ui.compose.component.state

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.ibmhealth.ui.compose.R

/**
 * Shows an empty state containing an [icon], a [title], a [smallTitle] and a [subtitle].
 *
 * @param icon the drawable resource id of the image that will be drawn on the empty state.
 * @param modifier the [Modifier] that will be applied to this empty state.
 * @param title the optional title text to be placed between the [icon] and the [subtitle] or [content].
 * @param smallTitle the optional smallTitle text to be placed between the [icon] and the [subtitle] or [content].
 * @param subtitle the optional subtitle text to be placed between the [title] and [content].
 * @param content a [Composable] to be placed below everything by default, useful to place additional elements like
 * buttons to perform different actions.
 *
 */
@Composable
fun HuiEmptyState(
    icon: Int,
    modifier: Modifier = Modifier,
    title: String? = null,
    smallTitle: String? = null,
    subtitle: String? = null,
    content: (@Composable () -> Unit)? = null
) {
    Column(
        modifier = modifier.padding(vertical = HuiTheme.dimens.double),
        verticalArrangement = Arrangement.spacedBy(HuiTheme.dimens.one),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative: a null description keeps screen readers on the texts. Its bottom
        // padding adds to the column gap, so the icon sits double plus one below.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = HuiTheme.dimens.double)
        )
        // Each optional text is emitted only when non-null; an empty string still takes a slot and
        // a gap.
        title?.let {
            HuiText(
                text = title,
                modifier = Modifier
                    .semantics {
                        // Marked as a heading so screen reader users can jump to it.
                        heading()
                    },
                textAlign = TextAlign.Center,
                style = HuiTheme.typography.h4
            )
        }
        smallTitle?.let {
            HuiText(
                text = smallTitle,
                modifier = Modifier
                    .semantics {
                        // Also a heading; when both titles are given, there are two headings,
                        // title first.
                        heading()
                    },
                textAlign = TextAlign.Center,
                style = HuiTheme.typography.h7
            )
        }
        subtitle?.let {
            HuiText(
                text = subtitle,
                textAlign = TextAlign.Center,
                style = HuiTheme.typography.body2
            )
        }
        // Drawn last, under the texts, and centered like them.
        content?.let { content() }
    }
}

/**
 * Preview a title & subtitle below an icon
 */
@Preview
@Composable
fun HuiEmptyState_Preview() {
    HuiPreviewTheme {
        HuiEmptyState(
            icon = R.drawable.hui_ic_book_circle_fill_colored_ega,
            title = "Empty state title",
            subtitle = "Empty state subtitle"
        )
    }
}

/**
 * Preview a smallTitle below an icon
 */
@Preview
@Composable
fun HuiEmptyStateSmallTitle_Preview() {
    HuiPreviewTheme {
        HuiEmptyState(
            icon = R.drawable.hui_ic_book_circle_fill_colored_ega,
            smallTitle = "Empty state small title"
        )
    }
}
