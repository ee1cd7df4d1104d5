/*
 * Stores a composable lambda that builds TanSubmissionUsedUpNav with true and renders its Content.
 */
package com.ibm.health.ehealthid.ui.tan

import androidx.compose.runtime.Composable

val tanSubmissionUsedUpScreenLambda1 = @Composable {
    TanSubmissionUsedUpNav(true).build().Content()
}
