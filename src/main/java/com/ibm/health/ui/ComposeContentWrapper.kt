/*
 * A Parcelable hook that wraps composable content, so it can travel in launch arguments.
 */
package com.ibm.health.ui

import android.os.Parcelable
import androidx.compose.runtime.Composable

interface ComposeContentWrapper : Parcelable {
    @Composable
    fun WrapContent(content: @Composable () -> Unit)
}
