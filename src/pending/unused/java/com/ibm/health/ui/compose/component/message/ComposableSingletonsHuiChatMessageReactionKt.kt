/*
 * Keeps one fixed composable lambda that renders a padded sample reaction: an emoji string with a
 * count of 12 and a fixed test tag.
 */
package com.ibm.health.ui.compose.component.message

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.theme.HuiTheme

internal object `ComposableSingletons$HuiChatMessageReactionKt` {
    internal val lambda_1: @Composable () -> Unit = {
        HuiChatMessageReaction(
            modifier = Modifier.padding(all = HuiTheme.dimens.double),
            reaction = "🦄🤘",
            count = 12,
            testTag = "testTag",
        )
    }
}
