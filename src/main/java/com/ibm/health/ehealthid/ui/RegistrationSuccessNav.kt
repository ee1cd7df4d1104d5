/*
 * Parcelable navigation target with a Unit result that takes no arguments and builds a fresh
 * RegistrationSuccessScreen.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class RegistrationSuccessNav : ComposeNavWithResult<Unit>() {
    override fun build(): RegistrationSuccessScreen = RegistrationSuccessScreen()
}
