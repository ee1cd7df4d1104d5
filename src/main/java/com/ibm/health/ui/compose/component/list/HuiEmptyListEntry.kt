/*
 * Renders the empty state for a list: an image, a title marked as a heading and an optional
 * description, defaulting to the search "no result" strings. The layout depends on
 * isCompactHeight(): when it is true, the image sits beside a left-aligned text column; otherwise
 * everything is stacked and centred. Passing null as the description drops the second text in both
 * layouts. The two previews fix the window size class through LocalWindowSizeClass.
 */
package com.ibm.health.ui.compose.component.list

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.R
import com.ibm.health.ui.compose.common.isCompactHeight
import com.ibm.health.ui.compose.common.LocalWindowSizeClass
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.common.ui.CommonUiStringId
import uistrings.com.ibm.health.common.ui.hui_search_noresult_description
import uistrings.com.ibm.health.common.ui.hui_search_noresult_title

/**
 * Component for presenting the empty state for lists.
 *
 * @param iconId The image ID to be used for the empty state icon.
 * @param modifier The modifier to be applied to the layout.
 * @param title The title of the empty state text.
 * @param description The description of the empty state text.
 */
@Composable
fun HuiEmptyListEntry(
    @DrawableRes iconId: Int,
    modifier: Modifier = Modifier,
    title: String = stringResource(CommonUiStringId.hui_search_noresult_title),
    description: String? = stringResource(CommonUiStringId.hui_search_noresult_description),
) {
    // The vertical padding is chained after the caller's modifier with then(), so any size or
    // padding the caller sets is applied outside this inner spacing.
    val padding = Modifier.padding(
        vertical = HuiTheme.dimens.double
    )

    // On short screens, a stacked image, title and description would use too much height, so the
    // content is placed side by side.
    if (isCompactHeight()) {
        Row(
            modifier = modifier.then(padding),
            horizontalArrangement = Arrangement.spacedBy(HuiTheme.dimens.triple),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The null content description marks the image as decorative, so accessibility
            // services skip it. ContentScale.Inside only shrinks an image larger than the 80dp
            // bound and never enlarges a smaller one.
            Image(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier.sizeIn(maxHeight = 80.dp, maxWidth = 80.dp),
                contentScale = ContentScale.Inside
            )
            // Start alignment keeps the title and description flush against the image rather than
            // centred in the space left by the row.
            Column(
                verticalArrangement = Arrangement.spacedBy(HuiTheme.dimens.one),
                horizontalAlignment = Alignment.Start,
            ) {
                // The heading semantics let screen-reader users jump straight to the title.
                HuiText(
                    modifier = Modifier.semantics { heading() },
                    text = title,
                    style = HuiTheme.typography.h5
                )
                // A null description emits nothing, so the column holds just the title and no
                // extra spacing is added.
                description?.let {
                    HuiText(
                        text = description,
                        style = HuiTheme.typography.body2
                    )
                }
            }
        }
    } else {
        // The stacked layout centres every child horizontally, with one unit of spacing between
        // them.
        Column(
            modifier = modifier.then(padding),
            verticalArrangement = Arrangement.spacedBy(HuiTheme.dimens.one),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The bottom padding adds to the column's spacing, so the gap between the image and
            // the title is wider than the gap between the title and the description.
            Image(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.double)
            )
            HuiText(
                modifier = Modifier.semantics { heading() },
                text = title,
                style = HuiTheme.typography.h5
            )
            // Centred text alignment keeps wrapped description lines centred under the title.
            description?.let {
                HuiText(
                    text = description,
                    style = HuiTheme.typography.body2,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Preview(widthDp = 360, heightDp = 720)
@Composable
fun HuiEmptyListEntry_PortraitPreview() {
    // The window size class comes from the same 360 by 720 dp size as the preview frame. Its
    // height of 720dp is not a compact height under the Material window size classes.
    val portrait = WindowSizeClass.calculateFromSize(DpSize(360.dp, 720.dp))
    HuiPreviewTheme {
        CompositionLocalProvider(
            LocalWindowSizeClass provides portrait
        ) {
            // The entry is placed as a single item inside a LazyColumn, matching how it appears in
            // a list.
            LazyColumn {
                item {
                    HuiEmptyListEntry(
                        iconId = R.drawable.hui_img_search_empty,
                        description = null
                    )
                }
            }
        }
    }
}

@Preview(widthDp = 720, heightDp = 360)
@Composable
fun HuiEmptyListEntry_LandscapePreview() {
    // With a height of 360dp, this preview falls below the 480dp limit for compact height in the
    // Material window size classes.
    val landscape = WindowSizeClass.calculateFromSize(DpSize(720.dp, 360.dp))
    HuiPreviewTheme {
        CompositionLocalProvider(
            LocalWindowSizeClass provides landscape
        ) {
            LazyColumn {
                item {
                    HuiEmptyListEntry(
                        iconId = R.drawable.hui_img_search_empty,
                        description = null
                    )
                }
            }
        }
    }
}
