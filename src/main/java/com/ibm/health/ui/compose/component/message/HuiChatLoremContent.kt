/*
 * Provides a fixed sample chat message body as a composable lambda for a BoxScope, rendering
 * placeholder text through HuiChatTextMessageContent under a test tag.
 */
package com.ibm.health.ui.compose.component.message

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.utils.huiTestTag

@Suppress("UnusedPrivateMember")
private object HuiChatLoremContent {
    /**
     * The text is joined from three literals, with spaces kept at each join, and embeds a segment
     * wrapped as #LINK::…# in the middle of the sentence.
     */
    val value: @Composable BoxScope.() -> Unit = {
        HuiChatTextMessageContent(
            modifier = Modifier.huiTestTag("ChatMessageContent7"),
            text = "Lorem ipsum dolor sit amet, #LINK::https://www.company.example/# " +
                "consectetur adipiscing, sed do eiusmod tempor incididunt ut labore et" +
                " dolore magna aliqua.",
        )
    }
}
