/*
 * Semantics block for the bottom sheet title, applied through clearAndSetSemantics so that it
 * fully replaces the text's own semantics.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser

import com.ibm.health.ui.util.splitIdForSpelling

internal class TitleSemantics(
    private val title: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        with(semanticsPropertyReceiver) {
            heading()
            // A blank title still counts as a heading but is hidden from accessibility services.
            if (title.isBlank()) {
                invisibleToUser()
            }
            this.contentDescription = title.splitIdForSpelling()
        }
    }
}
