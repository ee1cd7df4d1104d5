/*
 * Renders a vertical block with an optional styled title followed by child items, each drawn in
 * order under a test tag equal to its position. The block tells accessibility services it is a
 * one-column collection sized by the item count. The preview wraps one such block in Sections to
 * show it inside an app screen.
 */
package com.ibm.health.ui.compose.component.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.ComposableItem
import com.ibm.health.ui.compose.utils.ComposableItemParams
import com.ibm.health.ui.compose.utils.ProvideParentTestTag
import com.ibm.health.ui.compose.utils.Render
import com.ibm.health.ui.compose.utils.stringResource

/**
 * Open so subclasses can reuse the layout; the title is optional and hasHeading only affects the
 * title's semantics.
 */
open class Section(
    val title: UiString?,
    val items: List<ComposableItem>,
    val hasHeading: Boolean = false,
) : ComposableItem {

    @Composable
    override operator fun invoke(params: ComposableItemParams) {
        // The collection size counts only items, not the title. For example, two items report 2
        // rows by 1 column.
        Column(
            modifier = params.modifier.semantics { collectionInfo = CollectionInfo(items.size, 1) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (title != null) {
                // The title gets default horizontal padding plus half a theme unit below it. It is
                // marked as a heading only when hasHeading is true.
                HuiText(
                    text = title.stringResource(),
                    modifier = Modifier.defaultHorizontalPadding()
                        .padding(bottom = HuiTheme.dimens.oneHalf)
                        .semantics { if (hasHeading) heading() },
                    style = HuiTheme.typography.h4
                )
            }
            // Each item gets its index as parent test tag
            items.forEachIndexed { index, item ->
                ProvideParentTestTag(index.toString()) {
                    // The index restarts at zero in every Section, so a section's second item
                    // always renders under tag "1".
                    item.Render()
                }
            }
        }
    }
}

@Preview
@Composable
private fun SectionPreview() {
    // hasHeading keeps its false default here, so the preview title is not announced as a heading.
    Sections(
        listOf(
            Section(
                UiString.Raw("Support Information"),
                listOf(
                    ButtonSectionItem(
                        UiString.Raw("AppId"),
                        UiString.Raw("APP_ID_PLACEHOLDER"),
                        UiString.Raw("Kopieren")
                    ) {},
                    ButtonSectionItem(
                        UiString.Raw("ClientId"),
                        UiString.Raw("CLIENT_ID_PLACEHOLDER"),
                        UiString.Raw("Kopieren")
                    ) {},
                )
            )
        )
    )
}
