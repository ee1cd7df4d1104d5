/*
 * Parcelable navigation target typed to yield a SkipableResult; it carries the biometry setup
 * options and builds the matching screen.
 */
package com.ibm.health.ehealthid.ui.fidoregistration

import com.ibm.health.ehealthid.ui.AuthVariant
import com.ibm.health.ehealthid.ui.SkipableResult
import com.ibm.health.ui.navigation.ComposeNavWithResult

import kotlinx.parcelize.Parcelize

@Parcelize
class SetupBiometryNav(
    val registrationVariant: AuthVariant.RegistrationVariant,
    val shouldShowBiometryUsageWarning: Boolean,
) : ComposeNavWithResult<SkipableResult>() {

    /**
     * The whole nav object is passed as args, so the screen reads both constructor values from it.
     */
    override fun build(): SetupBiometryScreen = SetupBiometryScreen(
        args = this
    )
}
