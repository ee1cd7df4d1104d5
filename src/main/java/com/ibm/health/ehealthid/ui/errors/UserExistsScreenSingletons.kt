/*
 * Holds one shared composable lambda that builds the user-exists screen on each call and renders
 * its content.
 */
package com.ibm.health.ehealthid.ui.errors

import androidx.compose.runtime.Composable

internal object UserExistsScreenSingletons {
    @Suppress("ktlint:standard:property-naming")
    val `lambda1`: (@Composable () -> Unit) = {
        UserExistsScreenNav().build().Content()
    }
}
