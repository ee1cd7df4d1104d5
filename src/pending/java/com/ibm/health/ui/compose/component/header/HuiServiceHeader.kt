package com.ibm.health.ui.compose.component.header

import com.ibm.health.ui.compose.utils.ComponentPreview
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * A small service header that contains a title and optionally leading content and trailing content.
 */
@Composable
fun HuiServiceHeader(
    title: String,
    modifier: Modifier = Modifier,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null
) = HuiHeaderContent(
    modifier = modifier.fillMaxWidth().huiHeaderBackground().padding(top = HuiTheme.dimens.triple),
    title = title,
    titleIcon = leadingContent,
    end = trailingContent,
)

/**
 * Previews the header with only a title, so the layout shows no leading or trailing content.
 */
@ComponentPreview
@Composable
fun HuiServiceHeader_Preview() = HuiPreviewTheme {
    HuiServiceHeader(title = "Service title")
}
