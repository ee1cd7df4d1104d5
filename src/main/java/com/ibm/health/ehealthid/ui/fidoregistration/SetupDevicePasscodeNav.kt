/*
 * Parcelable navigation target that carries the registration variant, and build() creates the
 * SetupDevicePasscodeScreen that reads it.
 */
package com.ibm.health.ehealthid.ui.fidoregistration

import com.ibm.health.ehealthid.ui.AuthVariant
import com.ibm.health.ehealthid.ui.SkipableResult
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class SetupDevicePasscodeNav(
    val registrationVariant : AuthVariant.RegistrationVariant
) : ComposeNavWithResult<SkipableResult>() {
    override fun build() = SetupDevicePasscodeScreen(this)
}
