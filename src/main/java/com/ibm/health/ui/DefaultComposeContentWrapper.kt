/*
 * A parcelable content wrapper that adds nothing: it renders the given composable content
 * unchanged.
 */
package com.ibm.health.ui

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize

@Suppress("unused")
@Parcelize
class DefaultComposeContentWrapper : ComposeContentWrapper {

    @Composable
    override fun WrapContent(content: @Composable () -> Unit) {
        content()
    }
}
