package com.ibm.health.ui.compose.component.section

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.utils.ComposableItem

/** A Section from plain strings: the caption, when given, sits above the content. */
class SimpleSection(
    title: String? = null,
    caption: String? = null,
    content: @Composable () -> Unit,
) : Section(
    title = title?.let { UiString.Raw(it) },
    items = listOfNotNull(
        caption?.let { text -> ComposableItem { HuiText(text = text, modifier = it.modifier.defaultHorizontalPadding()) } },
        ComposableItem { Box(it.modifier) { content() } },
    ),
)
