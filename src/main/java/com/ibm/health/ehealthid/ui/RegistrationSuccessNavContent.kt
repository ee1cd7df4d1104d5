/*
 * Builds a RegistrationSuccessNav with no arguments and draws its Content on each composition.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable

@Composable
fun RegistrationSuccessNavContent() {
    RegistrationSuccessNav()
        .build()
        .Content()
}
