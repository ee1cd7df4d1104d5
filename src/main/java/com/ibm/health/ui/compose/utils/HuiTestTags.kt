/*
 * Builds test tags prefixed by the tags of enclosing composables. ProvideParentTestTag appends its
 * tag to the inherited prefix for its content, and huiTestTag applies that prefix plus its own
 * tag. HuiTestTags holds shared tag suffixes and indexed item names.
 */
package com.ibm.health.ui.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag

object HuiTestTags {
    const val Action = "Action"
    const val ActionCard = "ActionCard"
    const val Back = "Back"
    const val Cancel = "Cancel"
    const val Close = "Close"
    const val Content = "Content"
    const val Continue = "Continue"
    const val Filter = "Filter"
    const val Menu = "Menu"
    const val Switch = "Switch"

    fun positionalItem(index: Int): String {
        return "Item$index"
    }
}

val LocalParentTestTag = staticCompositionLocalOf { "" }

@Composable
fun ProvideParentTestTag(
    tag: String,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalParentTestTag provides LocalParentTestTag.current + tag, content = content
    )
}

/**
 * Nested prefixes join with no separator, so parents "Card" and "Item2" with tag Close give
 * "CardItem2Close".
 */
fun Modifier.huiTestTag(tag: String) = composed {
    testTag(LocalParentTestTag.current + tag)
}

/** Getter spelling of [LocalParentTestTag] that callers use. */
val localParentTestTag
    @JvmName("localParentTestTag") get() = LocalParentTestTag
