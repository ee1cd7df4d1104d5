/*
 * Keeps fixed composable lambdas that render three sample chat message quotes stacked in a
 * top-aligned column. All three share the same padding, sender and quoted text. They differ only
 * in color key, shape and whether a quote action is passed. The third sample's action is a close
 * icon button that uses the icon lambda as its content.
 */
package com.ibm.health.ui.compose.component.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.common.suppressInvalidTestTag
import com.ibm.health.ui.compose.component.button.HuiIconButton
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * Each lambda is stored as a val in this object, so the same instance is reused on every
 * invocation instead of a new lambda being built each time.
 */
internal object `ComposableSingletons$HuiChatMessageQuoteKt` {
    /**
     * A null contentDescription marks the icon as decorative to accessibility services.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
    /**
     * The RowScope receiver is what makes align available here, centering the button vertically
     * within the row it is placed in. onClick is empty, so pressing the button has no effect.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        HuiIconButton(
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // This is set together with the fixed "Close" test tag so that UI tests can
                    // find this button by that tag.
                    suppressInvalidTestTag = true
                }
                .testTag("Close")
                .align(alignment = Alignment.CenterVertically),
            onClick = {},
            content = lambda_1,
        )
    }
    /**
     * The samples compare three variants. The first omits shape and gets the quote's default. The
     * second passes a zero-radius RoundedCornerShape for square corners. The third keeps square
     * corners and adds lambda_2 as its quote action.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                val modifier = Modifier.padding(all = HuiTheme.dimens.double)
                val senderName = "Arztpraxis Mustermann"
                val quotedMessage = "Lorem ipsum dolor sit amet, #LINK::https://www.company.example/#, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."
                val color = "Message0"
                HuiChatMessageQuote(
                    modifier = modifier,
                    senderName = senderName,
                    quotedMessage = quotedMessage,
                    color = color,
                )

                val modifier_1 = Modifier.padding(all = HuiTheme.dimens.double)
                val senderName_1 = "Arztpraxis Mustermann"
                val quotedMessage_1 = "Lorem ipsum dolor sit amet, #LINK::https://www.company.example/#, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."
                val color_1 = "Message1"
                val shape_1 = RoundedCornerShape(0.dp)
                HuiChatMessageQuote(
                    modifier = modifier_1,
                    senderName = senderName_1,
                    quotedMessage = quotedMessage_1,
                    color = color_1,
                    shape = shape_1,
                )

                val modifier_2 = Modifier.padding(all = HuiTheme.dimens.double)
                val senderName_2 = "Arztpraxis Mustermann"
                val quotedMessage_2 = "Lorem ipsum dolor sit amet, #LINK::https://www.company.example/#, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."
                val color_2 = "Message2"
                val shape_2 = RoundedCornerShape(0.dp)
                val quoteAction_2 = lambda_2
                HuiChatMessageQuote(
                    modifier = modifier_2,
                    senderName = senderName_2,
                    quotedMessage = quotedMessage_2,
                    color = color_2,
                    shape = shape_2,
                    quoteAction = quoteAction_2
                )

            }
        )
    }
}
