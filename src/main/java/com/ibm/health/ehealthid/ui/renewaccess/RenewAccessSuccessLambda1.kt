/*
 * Renders the renew-access success screen with no arguments; renewAccessSuccessLambda2 reuses it.
 */
package com.ibm.health.ehealthid.ui.renewaccess

import androidx.compose.runtime.Composable

internal val renewAccessSuccessLambda1: @Composable () -> Unit = {
    RenewAccessSuccessScreen().Content()
}
