/*
 * Builds a StepUpSuccessScreenNav with defaults and draws its Content each composition.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable

@Composable
fun StepUpSuccessNavContent() {
    StepUpSuccessScreenNav()
        .build()
        .Content()
}
