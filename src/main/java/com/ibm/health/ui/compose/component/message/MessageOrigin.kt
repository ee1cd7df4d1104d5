/*
 * Marks a chat message as sent, received or system.
 */
package com.ibm.health.ui.compose.component.message

sealed interface MessageOrigin {

    data object SentMessage : MessageOrigin
    data object ReceivedMessage : MessageOrigin
    data object SystemMessage : MessageOrigin
}
