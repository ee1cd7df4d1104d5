/*
 * Stacks a list of sections in a column aligned to the top and start, and renders each section
 * through its Render extension in list order. Each section gets a modifier chosen from its
 * position and whether it has a title. A preview shows three sample sections inside the preview
 * theme.
 */
package com.ibm.health.ui.compose.component.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.Render

/**
 * An empty list gives an empty column. If the first section has a title, every section gets top
 * padding. If it has none, only index 0 is left flush.
 */
@Composable
fun Sections(sections: List<Section>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        sections.forEachIndexed { index, section ->
            // Only a leading section without a title sits flush at the top; all others get top spacing.
            val modifier =
                if (index == 0 && section.title == null) {
                    Modifier
                } else {
                    Modifier.padding(top = HuiTheme.dimens.triple)
                }

            section.Render(modifier = modifier)
        }
    }
}

/**
 * The sample runs titled, untitled, titled. The untitled section is at index 1, so all three
 * sections get top padding.
 */
@Preview
@Composable
fun Sections_Preview() {
    HuiPreviewTheme {
        Sections(
            remember {
                mutableStateListOf(
                    SimpleSection(
                        title = "Title",
                        caption = "Caption",
                    ) {
                        Text(
                            text = "This is the content. " + "Very long text content",
                        )
                    },
                    SimpleSection {
                        Text(
                            text = "This is the content. No title. " + "Very long text content",
                        )
                    },
                    SimpleSection(
                        title = "Title",
                        caption = "Caption",
                    ) {
                        Text(
                            text = "This is the content. " + "Very long text content",
                        )
                    },
                )
            },
        )
    }
}
