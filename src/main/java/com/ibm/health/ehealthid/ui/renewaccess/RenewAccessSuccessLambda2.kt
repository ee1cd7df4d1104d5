package com.ibm.health.ehealthid.ui.renewaccess

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.ibm.health.ui.compose.component.button.LocalAllowBack

/**
 * Same content as renewAccessSuccessLambda1, but rendered with LocalAllowBack set to false.
 */
internal val renewAccessSuccessLambda2: @Composable () -> Unit = {
    CompositionLocalProvider(LocalAllowBack provides false, content = renewAccessSuccessLambda1)
}
