/*
 * Provides a composition local as LocalX.With(value) { ... }, which wraps the content in a
 * CompositionLocalProvider.
 */
package com.ibm.health.ui.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal

@Composable
fun <T> ProvidableCompositionLocal<T>.With(value: T, content: @Composable () -> Unit) {
    CompositionLocalProvider(this provides value, content = content)
}
